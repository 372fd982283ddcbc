/*
 * Sets the presenter field of a CarportBrandListActivity through Dagger. The injector keeps a
 * Provider of CarportBrandPresenter. Each injectMembers call takes a presenter from it and passes
 * it to BaseActivity_MembersInjector.injectMPresenter, which assigns it to the activity.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import com.obvodor.app.carport.mvp.presenter.CarportBrandPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarportBrandListActivity_MembersInjector implements MembersInjector<CarportBrandListActivity> {
  private final Provider<CarportBrandPresenter> mPresenterProvider;

  public CarportBrandListActivity_MembersInjector(
      Provider<CarportBrandPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarportBrandListActivity> create(
      Provider<CarportBrandPresenter> mPresenterProvider) {
    return new CarportBrandListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarportBrandListActivity instance) {
    // get() runs on every injection, so whether two activities share one presenter depends on the
    // provider's scope, not on this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
