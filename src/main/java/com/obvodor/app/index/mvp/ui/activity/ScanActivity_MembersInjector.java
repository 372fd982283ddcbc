/*
 * Gives a ScanActivity its presenter. The injector holds a ScansPresenter provider, and each call
 * to injectMembers passes one instance from it to the base activity's presenter injection.
 */
package com.obvodor.app.index.mvp.ui.activity;

import com.obvodor.app.index.mvp.presenter.ScansPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanActivity_MembersInjector implements MembersInjector<ScanActivity> {
  private final Provider<ScansPresenter> mPresenterProvider;

  public ScanActivity_MembersInjector(Provider<ScansPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScanActivity> create(
      Provider<ScansPresenter> mPresenterProvider) {
    return new ScanActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanActivity instance) {
    // One get() per injection; whether the instance is shared depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
