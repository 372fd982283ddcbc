/*
 * Injects SetPayPasswordActivity's presenter through Dagger. It keeps a provider of
 * SetPayPasswordPresenter and, on each injectMembers call, stores one presenter from it in the
 * activity's mPresenter through the base activity's injector.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import com.obvodor.app.mine.mvp.presenter.SetPayPasswordPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPayPasswordActivity_MembersInjector implements MembersInjector<SetPayPasswordActivity> {
  private final Provider<SetPayPasswordPresenter> mPresenterProvider;

  public SetPayPasswordActivity_MembersInjector(Provider<SetPayPasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetPayPasswordActivity> create(
      Provider<SetPayPasswordPresenter> mPresenterProvider) {
    return new SetPayPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetPayPasswordActivity instance) {
    // Calls get() on every injection; the provider's scope decides whether instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
