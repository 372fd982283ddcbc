/*
 * Puts a CarportBindCarPresenter into CarportBindCarActivity. It holds a presenter provider, and
 * injectMembers takes an instance from it and stores it through the base activity's helper. Every
 * mPresenter call in the activity needs this injection to have run first.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import com.obvodor.app.carport.mvp.presenter.CarportBindCarPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarportBindCarActivity_MembersInjector implements MembersInjector<CarportBindCarActivity> {
  private final Provider<CarportBindCarPresenter> mPresenterProvider;

  public CarportBindCarActivity_MembersInjector(
      Provider<CarportBindCarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<CarportBindCarActivity> create(
      Provider<CarportBindCarPresenter> mPresenterProvider) {
    return new CarportBindCarActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarportBindCarActivity instance) {
    // Each call fetches a value from the provider, so each activity instance injected gets
    // whatever the provider returns at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
