/*
 * Injects SetActivity's presenter through Dagger. It holds a provider of SetPresenter, and on each
 * injectMembers call it takes one presenter from the provider and stores it in the activity's
 * mPresenter through the base activity's injector.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import com.obvodor.app.mine.mvp.presenter.SetPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetActivity_MembersInjector implements MembersInjector<SetActivity> {
  private final Provider<SetPresenter> mPresenterProvider;

  public SetActivity_MembersInjector(Provider<SetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetActivity> create(Provider<SetPresenter> mPresenterProvider) {
    return new SetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetActivity instance) {
    // get() is called on every injection, so the provider's scope decides whether a new presenter
    // is made each time.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
