/*
 * Injects a FansListPresenter into a FansListActivity, taking it from the Provider passed in at
 * construction and storing it through the shared base-activity injector.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import com.obvodor.app.neighbor.mvp.presenter.FansListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FansListActivity_MembersInjector implements MembersInjector<FansListActivity> {
  private final Provider<FansListPresenter> mPresenterProvider;

  public FansListActivity_MembersInjector(Provider<FansListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FansListActivity> create(
      Provider<FansListPresenter> mPresenterProvider) {
    return new FansListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FansListActivity instance) {
    // A presenter is requested from the provider on each call and handed to
    // BaseActivity_MembersInjector, which assigns it to the activity's mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
