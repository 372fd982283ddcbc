/*
 * Puts the presenter into a SystemAuthorityActivity. It keeps a Provider, and injectMembers takes
 * one presenter from it and hands it to the base injector, which sets mPresenter. create is a
 * static factory that does the same as the constructor.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import com.obvodor.app.aboratory.mvp.presenter.SystemAuthorityPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemAuthorityActivity_MembersInjector
    implements MembersInjector<SystemAuthorityActivity> {
  private final Provider<SystemAuthorityPresenter> mPresenterProvider;

  public SystemAuthorityActivity_MembersInjector(
      Provider<SystemAuthorityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SystemAuthorityActivity> create(
      Provider<SystemAuthorityPresenter> mPresenterProvider) {
    return new SystemAuthorityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SystemAuthorityActivity instance) {
    // get() runs on each injection; whether that yields a new presenter or a shared one depends on
    // the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
