/*
 * Hands a ScanResultActivity its presenter through Dagger's MembersInjector contract. The stored
 * Provider is asked for a ScanResultsPresenter on each injectMembers call, and the result goes to
 * the base activity's injector, which sets mPresenter.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import com.obvodor.app.mine.mvp.presenter.ScanResultsPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanResultActivity_MembersInjector implements MembersInjector<ScanResultActivity> {
  private final Provider<ScanResultsPresenter> mPresenterProvider;

  public ScanResultActivity_MembersInjector(Provider<ScanResultsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScanResultActivity> create(
      Provider<ScanResultsPresenter> mPresenterProvider) {
    return new ScanResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanResultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
