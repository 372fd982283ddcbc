/*
 * Dagger members injector for CarportBindCarSearchActivity. It fills the activity's presenter
 * field from a Provider by calling the base activity's injector, so the presenter becomes
 * available after setupActivityComponent injects the activity.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import com.obvodor.app.carport.mvp.presenter.CarportDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarportBindCarSearchActivity_MembersInjector implements MembersInjector<CarportBindCarSearchActivity> {
  private final Provider<CarportDetailPresenter> mPresenterProvider;

  public CarportBindCarSearchActivity_MembersInjector(
      Provider<CarportDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarportBindCarSearchActivity> create(
      Provider<CarportDetailPresenter> mPresenterProvider) {
    return new CarportBindCarSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarportBindCarSearchActivity instance) {
    // get() is called on each injection; whether that yields a new presenter depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
