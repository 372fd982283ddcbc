/*
 * Gives a ShowFunctionActivity its presenter. The injector wraps a Provider of
 * ShowFunctionPresenter. On each injectMembers call it obtains one presenter and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets it on the activity.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import com.obvodor.app.aboratory.mvp.presenter.ShowFunctionPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowFunctionActivity_MembersInjector implements MembersInjector<ShowFunctionActivity> {
  private final Provider<ShowFunctionPresenter> mPresenterProvider;

  public ShowFunctionActivity_MembersInjector(Provider<ShowFunctionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShowFunctionActivity> create(
      Provider<ShowFunctionPresenter> mPresenterProvider) {
    return new ShowFunctionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShowFunctionActivity instance) {
    // A new get() runs per injection, so sharing between activities depends on the Provider's
    // scope rather than on this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
