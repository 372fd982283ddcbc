/*
 * Supplies CarportTimingLockSettingActivity with its presenter: create wraps a Provider of
 * CarportLockPresenter, and injectMembers takes one presenter from it per call and hands it to the
 * base activity's presenter injector.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import com.obvodor.app.carport.mvp.presenter.CarportLockPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarportTimingLockSettingActivity_MembersInjector implements MembersInjector<CarportTimingLockSettingActivity> {
  private final Provider<CarportLockPresenter> mPresenterProvider;

  public CarportTimingLockSettingActivity_MembersInjector(Provider<CarportLockPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarportTimingLockSettingActivity> create(Provider<CarportLockPresenter> mPresenterProvider) {
    return new CarportTimingLockSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarportTimingLockSettingActivity instance) {
    // get() runs on every injection, so whether activities share a presenter depends on how the
    // Provider is scoped, not on this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
