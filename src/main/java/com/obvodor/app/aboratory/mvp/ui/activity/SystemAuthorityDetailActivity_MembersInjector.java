/*
 * Puts the presenter into a SystemAuthorityDetailActivity. It keeps a Provider, and injectMembers
 * takes one presenter from it and passes it to the base injector that sets mPresenter. create is a
 * static factory equivalent to the constructor.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import com.obvodor.app.aboratory.mvp.presenter.SystemAuthorityDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemAuthorityDetailActivity_MembersInjector
    implements MembersInjector<SystemAuthorityDetailActivity> {
  private final Provider<SystemAuthorityDetailPresenter> mPresenterProvider;

  public SystemAuthorityDetailActivity_MembersInjector(
      Provider<SystemAuthorityDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SystemAuthorityDetailActivity> create(
      Provider<SystemAuthorityDetailPresenter> mPresenterProvider) {
    return new SystemAuthorityDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SystemAuthorityDetailActivity instance) {
    // The provider is asked once per injection; its scope decides whether the presenter is new or
    // shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
