/*
 * Supplies a SmallChangeWithdrawalActivity with its presenter. create wraps a Provider, and
 * injectMembers takes one presenter from it and stores it through
 * BaseActivity_MembersInjector.injectMPresenter, which is how the activity's mPresenter gets set.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import com.obvodor.app.mine.mvp.presenter.SmallChangeWithdrawalPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 零钱提现
 */
public final class SmallChangeWithdrawalActivity_MembersInjector implements MembersInjector<SmallChangeWithdrawalActivity> {
  private final Provider<SmallChangeWithdrawalPresenter> mPresenterProvider;

  public SmallChangeWithdrawalActivity_MembersInjector(
      Provider<SmallChangeWithdrawalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SmallChangeWithdrawalActivity> create(
      Provider<SmallChangeWithdrawalPresenter> mPresenterProvider) {
    return new SmallChangeWithdrawalActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SmallChangeWithdrawalActivity instance) {
    // Calls get() again for each injected instance, so the provider's scope decides whether
    // activities share a presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
