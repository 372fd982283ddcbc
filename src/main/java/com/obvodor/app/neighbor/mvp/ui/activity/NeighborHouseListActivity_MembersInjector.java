/*
 * Injects the list activity's presenter. injectMembers takes an instance from mPresenterProvider
 * and stores it in the base activity's mPresenter field through the base injector helper. create
 * is a static factory with the same effect as the constructor. Injection has to run before any
 * code uses mPresenter.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import com.obvodor.app.neighbor.mvp.presenter.NeighborPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NeighborHouseListActivity_MembersInjector implements MembersInjector<NeighborHouseListActivity> {
  private final Provider<NeighborPresenter> mPresenterProvider;

  public NeighborHouseListActivity_MembersInjector(Provider<NeighborPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NeighborHouseListActivity> create(
      Provider<NeighborPresenter> mPresenterProvider) {
    return new NeighborHouseListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NeighborHouseListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
