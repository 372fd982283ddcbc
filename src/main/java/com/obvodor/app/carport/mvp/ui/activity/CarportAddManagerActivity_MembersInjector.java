/*
 * Puts a CarportAddManagerPresenter into CarportAddManagerActivity. The injector keeps a presenter
 * provider, and injectMembers takes an instance from it for each activity passed in.
 */
package com.obvodor.app.carport.mvp.ui.activity;

import com.obvodor.app.carport.mvp.presenter.CarportAddManagerPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarportAddManagerActivity_MembersInjector implements MembersInjector<CarportAddManagerActivity> {
  private final Provider<CarportAddManagerPresenter> mPresenterProvider;

  public CarportAddManagerActivity_MembersInjector(
      Provider<CarportAddManagerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarportAddManagerActivity> create(
      Provider<CarportAddManagerPresenter> mPresenterProvider) {
    return new CarportAddManagerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarportAddManagerActivity instance) {
    // The presenter field belongs to the base activity, so the value is stored through the base
    // class's injector helper.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
