/*
 * Sets the presenter on a HouseAddShareActivity. injectMembers takes one HouseAddSharePresenter
 * from the provider and passes it to BaseActivity_MembersInjector.injectMPresenter for the
 * mPresenter field the activity inherits.
 */
package com.obvodor.app.house.mvp.ui.activity;

import com.obvodor.app.house.mvp.presenter.HouseAddSharePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HouseAddShareActivity_MembersInjector implements MembersInjector<HouseAddShareActivity> {
  private final Provider<HouseAddSharePresenter> mPresenterProvider;

  public HouseAddShareActivity_MembersInjector(
      Provider<HouseAddSharePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HouseAddShareActivity> create(
      Provider<HouseAddSharePresenter> mPresenterProvider) {
    return new HouseAddShareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HouseAddShareActivity instance) {
    // get() is called on every injectMembers call. The activity reaches this through inject in
    // setupActivityComponent.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
