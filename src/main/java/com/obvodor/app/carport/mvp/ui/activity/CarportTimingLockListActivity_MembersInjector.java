/*
 * Supplies the activity's presenter: injectMembers takes a presenter from the provider and assigns
 * it through the base activity's injector. create is a static factory over the same constructor.
 * Whether each call yields a new presenter depends on the provider's scope.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import com.obvodor.app.carport.mvp.presenter.CarportLockPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarportTimingLockListActivity_MembersInjector implements MembersInjector<CarportTimingLockListActivity> {
  private final Provider<CarportLockPresenter> mPresenterProvider;

  public CarportTimingLockListActivity_MembersInjector(
      Provider<CarportLockPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarportTimingLockListActivity> create(
      Provider<CarportLockPresenter> mPresenterProvider) {
    return new CarportTimingLockListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarportTimingLockListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
