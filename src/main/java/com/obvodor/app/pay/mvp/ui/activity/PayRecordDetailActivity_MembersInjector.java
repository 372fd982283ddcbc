/*
 * Gives PayRecordDetailActivity its presenter: create wraps a provider, and injectMembers takes
 * one presenter from it and passes it to the base activity injector that sets mPresenter.
 */
package com.obvodor.app.pay.mvp.ui.activity;

import com.obvodor.app.pay.mvp.presenter.PayRecordDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayRecordDetailActivity_MembersInjector implements MembersInjector<PayRecordDetailActivity> {
  private final Provider<PayRecordDetailPresenter> mPresenterProvider;

  public PayRecordDetailActivity_MembersInjector(
      Provider<PayRecordDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayRecordDetailActivity> create(
      Provider<PayRecordDetailPresenter> mPresenterProvider) {
    return new PayRecordDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayRecordDetailActivity instance) {
    // The provider is asked again on every call, so whether the presenter is shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
