/*
 * Gives a PayTestActivity its presenter. The injector holds a Provider of PayTestPresenter, and
 * each injectMembers call takes one presenter from it and hands it to
 * BaseActivity_MembersInjector.injectMPresenter, which stores it on the activity.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import com.obvodor.app.aboratory.mvp.presenter.PayTestPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayTestActivity_MembersInjector implements MembersInjector<PayTestActivity> {
  private final Provider<PayTestPresenter> mPresenterProvider;

  public PayTestActivity_MembersInjector(Provider<PayTestPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayTestActivity> create(
      Provider<PayTestPresenter> mPresenterProvider) {
    return new PayTestActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayTestActivity instance) {
    // Each call asks the Provider again, so the Provider's scope decides whether instances are
    // shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
