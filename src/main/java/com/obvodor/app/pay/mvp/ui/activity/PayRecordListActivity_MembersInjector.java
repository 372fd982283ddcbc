/*
 * Supplies a PayRecordListActivity with its presenter. Each injectMembers call takes a presenter
 * from the provider and passes it to the base activity's injector method.
 */
package com.obvodor.app.pay.mvp.ui.activity;

import com.obvodor.app.pay.mvp.presenter.PayRecordListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayRecordListActivity_MembersInjector implements MembersInjector<PayRecordListActivity> {
  private final Provider<PayRecordListPresenter> mPresenterProvider;

  public PayRecordListActivity_MembersInjector(Provider<PayRecordListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayRecordListActivity> create(
      Provider<PayRecordListPresenter> mPresenterProvider) {
    return new PayRecordListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayRecordListActivity instance) {
    // get() runs on every injection, so the provider's scope decides whether instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
