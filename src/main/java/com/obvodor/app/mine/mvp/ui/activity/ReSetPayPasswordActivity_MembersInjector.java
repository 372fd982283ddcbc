/*
 * Hands a ReSetPayPasswordActivity its presenter through Dagger's MembersInjector contract. create
 * and the constructor only store the Provider. Each injectMembers call takes a fresh
 * ReSetPayPasswordPresenter from it and passes it to the base activity's injector, which sets
 * mPresenter, so injection has to run before the activity reads mPresenter.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import com.obvodor.app.mine.mvp.presenter.ReSetPayPasswordPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReSetPayPasswordActivity_MembersInjector implements MembersInjector<ReSetPayPasswordActivity> {
  private final Provider<ReSetPayPasswordPresenter> mPresenterProvider;

  public ReSetPayPasswordActivity_MembersInjector(Provider<ReSetPayPasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReSetPayPasswordActivity> create(
      Provider<ReSetPayPasswordPresenter> mPresenterProvider) {
    return new ReSetPayPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReSetPayPasswordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
