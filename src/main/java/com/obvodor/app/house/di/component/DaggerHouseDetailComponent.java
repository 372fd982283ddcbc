/*
 * Dagger component implementation that gives the house detail activity and its four fragments a
 * presenter each. builder() returns a Builder that must receive the AppComponent and the contract
 * view before build. Each inject call then creates a model with the repository manager and a
 * presenter around that model and the stored view, and field-injects the remaining services from
 * the AppComponent. No instance is cached, so the activity and each fragment injected from one
 * component hold separate presenters and models while sharing one view.
 */
package com.obvodor.app.house.di.component;

import com.obvodor.app.house.mvp.contract.HouseDetailContract;
import com.obvodor.app.house.mvp.model.HouseDetailModel;
import com.obvodor.app.house.mvp.model.HouseDetailModel_Factory;
import com.obvodor.app.house.mvp.model.HouseDetailModel_MembersInjector;
import com.obvodor.app.house.mvp.presenter.HouseDetailPresenter;
import com.obvodor.app.house.mvp.presenter.HouseDetailPresenter_Factory;
import com.obvodor.app.house.mvp.presenter.HouseDetailPresenter_MembersInjector;
import com.obvodor.app.house.mvp.ui.activity.HouseDetailActivity;
import com.obvodor.app.house.mvp.ui.fragment.HouseDetailAuditFragment;
import com.obvodor.app.house.mvp.ui.fragment.HouseDetailFamilyFragment;
import com.obvodor.app.house.mvp.ui.fragment.HouseDetailOwnerFragment;
import com.obvodor.app.house.mvp.ui.fragment.HouseDetailTenantFragment;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHouseDetailComponent implements HouseDetailComponent {
  // Source of every service used below; copied from the builder in initialize and non-null after
  // build.
  private AppComponent appComponent;

  // Stored once and passed into every presenter, so all presenters from this component report to
  // the same view.
  private HouseDetailContract.View view;

  private DaggerHouseDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static HouseDetailComponent.Builder builder() {
    return new Builder();
  }

  private HouseDetailModel getHouseDetailModel() {
    // A null from repositoryManager, gson or application throws NullPointerException with the
    // message shown, rather than leaving a field unset.
    return injectHouseDetailModel(HouseDetailModel_Factory.newHouseDetailModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method")));
  }

  private HouseDetailPresenter getHouseDetailPresenter() {
    // Creates the model first because the presenter constructor needs it; each call yields a new
    // model and presenter.
    return injectHouseDetailPresenter(HouseDetailPresenter_Factory.newHouseDetailPresenter(getHouseDetailModel(), view));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
  }

  @Override
  public void inject(HouseDetailActivity activity) {
    injectHouseDetailActivity(activity);
  }

  @Override
  public void inject(HouseDetailAuditFragment fragment) {
    injectHouseDetailAuditFragment(fragment);
  }

  @Override
  public void inject(HouseDetailOwnerFragment fragment) {
    injectHouseDetailOwnerFragment(fragment);
  }

  @Override
  public void inject(HouseDetailFamilyFragment fragment) {
    injectHouseDetailFamilyFragment(fragment);
  }

  @Override
  public void inject(HouseDetailTenantFragment fragment) {
    injectHouseDetailTenantFragment(fragment);
  }

  private HouseDetailModel injectHouseDetailModel(HouseDetailModel instance) {
    HouseDetailModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    HouseDetailModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // The error handler, application, image loader and app manager are added after construction, so
  // they are not yet set while the presenter's constructor runs.
  private HouseDetailPresenter injectHouseDetailPresenter(HouseDetailPresenter instance) {
    HouseDetailPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    HouseDetailPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    HouseDetailPresenter_MembersInjector.injectMImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    HouseDetailPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // The activity goes through the base activity injector, while the four fragments below use the
  // base fragment injector. Both set only the presenter field.
  private HouseDetailActivity injectHouseDetailActivity(HouseDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getHouseDetailPresenter());
    return instance;
  }

  private HouseDetailAuditFragment injectHouseDetailAuditFragment(HouseDetailAuditFragment instance) {
    // Each fragment gets a new presenter; injecting the same fragment twice replaces its presenter
    // with another new one.
    BaseFragment_MembersInjector.injectMPresenter(instance, getHouseDetailPresenter());
    return instance;
  }

  private HouseDetailOwnerFragment injectHouseDetailOwnerFragment(HouseDetailOwnerFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHouseDetailPresenter());
    return instance;
  }

  private HouseDetailFamilyFragment injectHouseDetailFamilyFragment(HouseDetailFamilyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHouseDetailPresenter());
    return instance;
  }

  private HouseDetailTenantFragment injectHouseDetailTenantFragment(HouseDetailTenantFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHouseDetailPresenter());
    return instance;
  }

  private static final class Builder implements HouseDetailComponent.Builder {
    private AppComponent appComponent;

    private HouseDetailContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here, while build's check covers setters that were never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(HouseDetailContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HouseDetailComponent build() {
      // If only a view was set, build throws IllegalStateException naming AppComponent. If only
      // AppComponent was set, it names HouseDetailContract.View.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(HouseDetailContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerHouseDetailComponent(this);
    }
  }
}
