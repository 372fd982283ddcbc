/*
 * Puts the presenter into a PayBondActivity. create wraps a Dagger Provider. injectMembers takes
 * one presenter from it and stores it through the base activity's presenter injector; the
 * activity's mPresenter null checks cover the time before this runs.
 */
package com.obvodor.app.auction.mvp.ui.activity;

import com.obvodor.app.auction.mvp.presenter.PayBondPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayBondActivity_MembersInjector implements MembersInjector<PayBondActivity> {
  private final Provider<PayBondPresenter> mPresenterProvider;

  public PayBondActivity_MembersInjector(Provider<PayBondPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayBondActivity> create(
      Provider<PayBondPresenter> mPresenterProvider) {
    return new PayBondActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayBondActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
