/*
 * Gives a LogTestActivity its presenter. The injector keeps a Provider of LogTestPresenter. On
 * each injectMembers call it takes one presenter from that Provider and passes it with the
 * activity to BaseActivity_MembersInjector.injectMPresenter, which stores it on the activity.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import com.obvodor.app.aboratory.mvp.presenter.LogTestPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogTestActivity_MembersInjector implements MembersInjector<LogTestActivity> {
  private final Provider<LogTestPresenter> mPresenterProvider;

  public LogTestActivity_MembersInjector(Provider<LogTestPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LogTestActivity> create(
      Provider<LogTestPresenter> mPresenterProvider) {
    return new LogTestActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LogTestActivity instance) {
    // get() runs once per injection, so the Provider's scope decides whether two activities share
    // a presenter, not this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
