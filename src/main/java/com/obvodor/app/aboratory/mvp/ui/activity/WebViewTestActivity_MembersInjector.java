/*
 * Fills the presenter field of a WebViewTestActivity. The constructor or create stores a presenter
 * provider, and each injectMembers call takes one presenter from it and passes it to the base
 * activity's injector, which sets the field declared on the base activity.
 */
package com.obvodor.app.aboratory.mvp.ui.activity;

import com.obvodor.app.aboratory.mvp.presenter.WebViewTestPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewTestActivity_MembersInjector implements MembersInjector<WebViewTestActivity> {
  private final Provider<WebViewTestPresenter> mPresenterProvider;

  public WebViewTestActivity_MembersInjector(Provider<WebViewTestPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebViewTestActivity> create(
      Provider<WebViewTestPresenter> mPresenterProvider) {
    return new WebViewTestActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebViewTestActivity instance) {
    // A new get() runs on every injection, so whether repeated injections share one presenter
    // depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
