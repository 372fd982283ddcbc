/*
 * Dagger injector for TuanyouWebViewActivity. It pulls a presenter from the provider on each
 * injectMembers call and hands the assignment to BaseActivity_MembersInjector. Whether each call
 * gives a new instance depends on the provider's scope.
 */
package com.obvodor.app.webviewmanager.mvp.ui.activity;

import com.obvodor.app.webviewmanager.mvp.presenter.TuanyouWebViewPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TuanyouWebViewActivity_MembersInjector implements MembersInjector<TuanyouWebViewActivity> {
  private final Provider<TuanyouWebViewPresenter> mPresenterProvider;

  public TuanyouWebViewActivity_MembersInjector(
      Provider<TuanyouWebViewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TuanyouWebViewActivity> create(
      Provider<TuanyouWebViewPresenter> mPresenterProvider) {
    return new TuanyouWebViewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TuanyouWebViewActivity instance) {
    // injectMPresenter belongs to the base activity's injector, so the presenter lands in a field
    // declared on BaseActivity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
