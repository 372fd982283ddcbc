/*
 * Gives a HouseDetailOwnerFragment its presenter. The injector holds a Provider of
 * HouseDetailPresenter, and each injectMembers call asks that provider for a presenter and hands
 * it to BaseFragment_MembersInjector.injectMPresenter, which stores it on the base fragment. The
 * static create factory and the constructor build the same injector, so callers may use either
 * one.
 */
package com.obvodor.app.house.mvp.ui.fragment;

import com.obvodor.app.house.mvp.presenter.HouseDetailPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HouseDetailOwnerFragment_MembersInjector implements MembersInjector<HouseDetailOwnerFragment> {
  private final Provider<HouseDetailPresenter> mPresenterProvider;

  public HouseDetailOwnerFragment_MembersInjector(
      Provider<HouseDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HouseDetailOwnerFragment> create(
      Provider<HouseDetailPresenter> mPresenterProvider) {
    return new HouseDetailOwnerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HouseDetailOwnerFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
