/*
 * Supplies HouseServiceChargeActivity with its presenter. create and the constructor only store
 * the provider. injectMembers takes a value from the provider on each call and stores it through
 * the base activity's presenter injector.
 */
package com.obvodor.app.house.mvp.ui.activity;

import com.obvodor.app.house.mvp.presenter.HouseServiceChargePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseServiceChargeActivity_MembersInjector
    implements MembersInjector<HouseServiceChargeActivity> {
  private final Provider<HouseServiceChargePresenter> mPresenterProvider;

  public HouseServiceChargeActivity_MembersInjector(
      Provider<HouseServiceChargePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HouseServiceChargeActivity> create(
      Provider<HouseServiceChargePresenter> mPresenterProvider) {
    return new HouseServiceChargeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HouseServiceChargeActivity instance) {
    // Each call asks the provider again; whether that yields a new presenter depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
