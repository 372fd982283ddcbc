/*
 * Supplies NeighborTagCodeActivity with its presenter. The static create wraps a provider, and
 * injectMembers takes one NeighborTagCodePresenter from it and stores it in the activity's
 * presenter field through the base activity's injector. Whether repeated injections share one
 * presenter depends on the provider's scope.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import com.obvodor.app.neighbor.mvp.presenter.NeighborTagCodePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NeighborTagCodeActivity_MembersInjector implements MembersInjector<NeighborTagCodeActivity> {
  private final Provider<NeighborTagCodePresenter> mPresenterProvider;

  public NeighborTagCodeActivity_MembersInjector(
      Provider<NeighborTagCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NeighborTagCodeActivity> create(
      Provider<NeighborTagCodePresenter> mPresenterProvider) {
    return new NeighborTagCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NeighborTagCodeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
