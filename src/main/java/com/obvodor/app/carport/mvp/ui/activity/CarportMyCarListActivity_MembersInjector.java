/*
 * Dagger members injector for the car list activity. It holds a provider of its presenter, and
 * each injectMembers call takes a presenter from that provider and passes it to
 * BaseActivity_MembersInjector.injectMPresenter. Whether the same presenter instance is reused
 * across calls depends on how the provider is scoped.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import com.obvodor.app.carport.mvp.presenter.CarportMyCarPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarportMyCarListActivity_MembersInjector implements MembersInjector<CarportMyCarListActivity> {
  private final Provider<CarportMyCarPresenter> mPresenterProvider;

  public CarportMyCarListActivity_MembersInjector(Provider<CarportMyCarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarportMyCarListActivity> create(
      Provider<CarportMyCarPresenter> mPresenterProvider) {
    return new CarportMyCarListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarportMyCarListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
