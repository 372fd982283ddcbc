/*
 * Supplies the presenter to the fixed-space fragment in the same way as the elasticity injector.
 * It keeps a Provider of CarportDetailPresenter, and each injectMembers call passes one value from
 * that provider to the base-fragment injector, which sets mPresenter.
 */
package com.obvodor.app.carport.mvp.ui.fragment;

import com.obvodor.app.carport.mvp.presenter.CarportDetailPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarportDetailFixedFragment_MembersInjector implements MembersInjector<CarportDetailFixedFragment> {
  private final Provider<CarportDetailPresenter> mPresenterProvider;

  public CarportDetailFixedFragment_MembersInjector(Provider<CarportDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarportDetailFixedFragment> create(
      Provider<CarportDetailPresenter> mPresenterProvider) {
    return new CarportDetailFixedFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarportDetailFixedFragment instance) {
    // A value is taken from the provider on every call, so sharing of the presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
