/*
 * Injects MySmallChangeActivity's presenter. create wraps a presenter provider, and injectMembers
 * takes a presenter from it and hands it to the base activity's injector, which sets mPresenter.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import com.obvodor.app.mine.mvp.presenter.MySmallChangePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySmallChangeActivity_MembersInjector
    implements MembersInjector<MySmallChangeActivity> {
  private final Provider<MySmallChangePresenter> mPresenterProvider;

  public MySmallChangeActivity_MembersInjector(
      Provider<MySmallChangePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MySmallChangeActivity> create(
      Provider<MySmallChangePresenter> mPresenterProvider) {
    return new MySmallChangeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MySmallChangeActivity instance) {
    // get() is called on every injection, so the provider's own scoping decides whether instances
    // are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
