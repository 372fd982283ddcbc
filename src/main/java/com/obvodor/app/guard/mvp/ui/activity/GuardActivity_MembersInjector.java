/*
 * Supplies GuardActivity with its presenter for Dagger. Each injectMembers call takes a value from
 * the provider and passes it, together with the activity, to the base activity's presenter
 * injector.
 */
package com.obvodor.app.guard.mvp.ui.activity;

import com.obvodor.app.guard.mvp.presenter.GuardPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuardActivity_MembersInjector implements MembersInjector<GuardActivity> {
  private final Provider<GuardPresenter> mPresenterProvider;

  public GuardActivity_MembersInjector(Provider<GuardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that is equivalent to the constructor, for callers that need a MembersInjector.
   */
  public static MembersInjector<GuardActivity> create(Provider<GuardPresenter> mPresenterProvider) {
    return new GuardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GuardActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
