/*
 * Hands a RechargeActivity its presenter through Dagger's MembersInjector contract. The Provider
 * is stored, and each injectMembers call takes a RechargePresenter from it and passes it to the
 * base activity's injector, which sets mPresenter.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import com.obvodor.app.mine.mvp.presenter.RechargePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeActivity_MembersInjector implements MembersInjector<RechargeActivity> {
  private final Provider<RechargePresenter> mPresenterProvider;

  public RechargeActivity_MembersInjector(Provider<RechargePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RechargeActivity> create(
      Provider<RechargePresenter> mPresenterProvider) {
    return new RechargeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RechargeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
