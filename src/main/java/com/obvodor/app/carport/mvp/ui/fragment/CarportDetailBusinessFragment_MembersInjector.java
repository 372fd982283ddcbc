/*
 * Puts the presenter into the fragment. Each injectMembers call takes one presenter from the
 * provider and hands it to the base fragment injector, which sets mPresenter. The constructor and
 * create only hold the provider for later calls.
 */
package com.obvodor.app.carport.mvp.ui.fragment;

import com.obvodor.app.carport.mvp.presenter.CarportDetailPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarportDetailBusinessFragment_MembersInjector implements MembersInjector<CarportDetailBusinessFragment> {
  private final Provider<CarportDetailPresenter> mPresenterProvider;

  public CarportDetailBusinessFragment_MembersInjector(
      Provider<CarportDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarportDetailBusinessFragment> create(
      Provider<CarportDetailPresenter> mPresenterProvider) {
    return new CarportDetailBusinessFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarportDetailBusinessFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
