/*
 * Dagger members injector for the rent-authorization activity. It keeps a provider of
 * CarportRentLicensePresenter, and on each injectMembers it pulls one presenter from the provider
 * and hands it to BaseActivity_MembersInjector.injectMPresenter. This gives the activity the
 * presenter that the save button and the success callback depend on.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import com.obvodor.app.carport.mvp.presenter.CarportRentLicensePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarportRentAuthorizeActivity_MembersInjector implements MembersInjector<CarportRentAuthorizeActivity> {
  private final Provider<CarportRentLicensePresenter> mPresenterProvider;

  public CarportRentAuthorizeActivity_MembersInjector(
      Provider<CarportRentLicensePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarportRentAuthorizeActivity> create(
      Provider<CarportRentLicensePresenter> mPresenterProvider) {
    return new CarportRentAuthorizeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarportRentAuthorizeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
