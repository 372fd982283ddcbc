/*
 * Injects HouseManagerListActivity: each injectMembers call takes one presenter from the provider
 * and passes it to the base activity's injector, which sets its mPresenter field. The provider is
 * kept and asked again on each call.
 */
package com.obvodor.app.house.mvp.ui.activity;

import com.obvodor.app.house.mvp.presenter.HouseManagerListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseManagerListActivity_MembersInjector implements MembersInjector<HouseManagerListActivity> {
  private final Provider<HouseManagerListPresenter> mPresenterProvider;

  public HouseManagerListActivity_MembersInjector(
      Provider<HouseManagerListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HouseManagerListActivity> create(
      Provider<HouseManagerListPresenter> mPresenterProvider) {
    return new HouseManagerListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HouseManagerListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
