/*
 * Gives PayPendingListActivity its presenter: create wraps a provider, and injectMembers takes one
 * presenter from it and passes it to the base activity injector that sets mPresenter.
 */
package com.obvodor.app.pay.mvp.ui.activity;

import com.obvodor.app.pay.mvp.presenter.PayPendingListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayPendingListActivity_MembersInjector implements MembersInjector<PayPendingListActivity> {
  private final Provider<PayPendingListPresenter> mPresenterProvider;

  public PayPendingListActivity_MembersInjector(
      Provider<PayPendingListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayPendingListActivity> create(
      Provider<PayPendingListPresenter> mPresenterProvider) {
    return new PayPendingListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayPendingListActivity instance) {
    // The provider is asked again on every call, so whether the presenter is shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
