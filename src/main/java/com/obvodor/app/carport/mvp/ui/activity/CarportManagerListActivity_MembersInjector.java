/*
 * Sets the presenter field of a CarportManagerListActivity through Dagger. The injector keeps a
 * Provider of CarportManagerListPresenter, and each injectMembers call hands one presenter from it
 * to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import com.obvodor.app.carport.mvp.presenter.CarportManagerListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarportManagerListActivity_MembersInjector
    implements MembersInjector<CarportManagerListActivity> {
  private final Provider<CarportManagerListPresenter> mPresenterProvider;

  public CarportManagerListActivity_MembersInjector(
      Provider<CarportManagerListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarportManagerListActivity> create(
      Provider<CarportManagerListPresenter> mPresenterProvider) {
    return new CarportManagerListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarportManagerListActivity instance) {
    // The presenter comes from the provider at injection time, so its lifetime follows the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
