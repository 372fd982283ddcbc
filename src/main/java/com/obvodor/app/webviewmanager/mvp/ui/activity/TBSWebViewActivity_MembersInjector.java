/*
 * Dagger members injector for the generic TBSWebViewActivity that supplies only its presenter. It
 * delegates to BaseActivity_MembersInjector, so the presenter field lives in the base activity,
 * and a new presenter is requested from the provider on every injectMembers call.
 */
package com.obvodor.app.webviewmanager.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TBSWebViewActivity_MembersInjector<P extends IPresenter>
    implements MembersInjector<TBSWebViewActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public TBSWebViewActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<TBSWebViewActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new TBSWebViewActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(TBSWebViewActivity<P> instance) {
    // The presenter is fetched at injection time, not when the injector is created.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
