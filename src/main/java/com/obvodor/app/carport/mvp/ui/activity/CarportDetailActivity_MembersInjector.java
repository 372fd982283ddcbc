/*
 * Sets the presenter field of a CarportDetailActivity through Dagger. The injector keeps a
 * Provider of CarportDetailPresenter, and injectMembers passes one presenter from it to
 * BaseActivity_MembersInjector.injectMPresenter for the given activity.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import com.obvodor.app.carport.mvp.presenter.CarportDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarportDetailActivity_MembersInjector
    implements MembersInjector<CarportDetailActivity> {
  private final Provider<CarportDetailPresenter> mPresenterProvider;

  public CarportDetailActivity_MembersInjector(
      Provider<CarportDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarportDetailActivity> create(
      Provider<CarportDetailPresenter> mPresenterProvider) {
    return new CarportDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarportDetailActivity instance) {
    // The provider is asked on each call, so presenter sharing across activities follows the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
