/*
 * Dagger component implementation that supplies presenters to the two house share screens. A
 * caller gets a Builder from builder(), gives it the AppComponent and the contract view, and calls
 * build. Each inject then sets a presenter on the activity. That presenter is built around a new
 * model and the stored view, and both then receive their remaining dependencies by field injection
 * from the AppComponent. Nothing is cached, so every inject call creates its own model and
 * presenter.
 */
package com.obvodor.app.house.di.component;

import com.obvodor.app.house.mvp.contract.HouseAddShareContract;
import com.obvodor.app.house.mvp.model.HouseAddShareModel;
import com.obvodor.app.house.mvp.model.HouseAddShareModel_Factory;
import com.obvodor.app.house.mvp.model.HouseAddShareModel_MembersInjector;
import com.obvodor.app.house.mvp.presenter.HouseAddSharePresenter;
import com.obvodor.app.house.mvp.presenter.HouseAddSharePresenter_Factory;
import com.obvodor.app.house.mvp.presenter.HouseAddSharePresenter_MembersInjector;
import com.obvodor.app.house.mvp.ui.activity.HouseAddShareActivity;
import com.obvodor.app.house.mvp.ui.activity.HouseAddShareConfirmActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHouseAddShareComponent implements HouseAddShareComponent {
  // Source of the repository manager, Gson, application, error handler, image loader and app
  // manager. It is copied in initialize and is never null after build.
  private AppComponent appComponent;

  // View bound through the builder; the same instance goes to every presenter this component
  // makes.
  private HouseAddShareContract.View view;

  private DaggerHouseAddShareComponent(Builder builder) {
    initialize(builder);
  }

  public static HouseAddShareComponent.Builder builder() {
    return new Builder();
  }

  private HouseAddShareModel getHouseAddShareModel() {
    // The constructor receives the repository manager, then field injection adds Gson and the
    // application. A null from any AppComponent method throws NullPointerException with the
    // message shown.
    return injectHouseAddShareModel(HouseAddShareModel_Factory.newHouseAddShareModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method")));
  }

  private HouseAddSharePresenter getHouseAddSharePresenter() {
    // Builds a new model on each call, so two presenters never share a model.
    return injectHouseAddSharePresenter(HouseAddSharePresenter_Factory.newHouseAddSharePresenter(getHouseAddShareModel(), view));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  @Override
  public void inject(HouseAddShareActivity activity) {
    injectHouseAddShareActivity(activity);
  }

  @Override
  public void inject(HouseAddShareConfirmActivity activity) {
    injectHouseAddShareConfirmActivity(activity);
  }

  private HouseAddShareModel injectHouseAddShareModel(HouseAddShareModel instance) {
    HouseAddShareModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    HouseAddShareModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private HouseAddSharePresenter injectHouseAddSharePresenter(HouseAddSharePresenter instance) {
    HouseAddSharePresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    HouseAddSharePresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    HouseAddSharePresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    HouseAddSharePresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Only the presenter field is set, through the base activity injector.
  private HouseAddShareActivity injectHouseAddShareActivity(HouseAddShareActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getHouseAddSharePresenter());
    return instance;
  }

  // Gets its own presenter instance, separate from the one given to HouseAddShareActivity, even
  // when both come from one component.
  private HouseAddShareConfirmActivity injectHouseAddShareConfirmActivity(HouseAddShareConfirmActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getHouseAddSharePresenter());
    return instance;
  }

  private static final class Builder implements HouseAddShareComponent.Builder {
    private AppComponent appComponent;

    private HouseAddShareContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once, before build runs its own check for missing values.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(HouseAddShareContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HouseAddShareComponent build() {
      // Both values are required: build throws IllegalStateException naming the missing type if
      // either setter was never called. For example, builder().view(v).build() with no
      // appComponent fails naming AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(HouseAddShareContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerHouseAddShareComponent(this);
    }
  }
}
