/*
 * Injects the order detail activity's presenter: each injectMembers call gets a presenter from the
 * provider and hands it to the base activity's injector. The provider's scope decides whether
 * repeated injections share one presenter.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import com.obvodor.app.neighbor.mvp.presenter.NeighborPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NeighborOrderDetailActivity_MembersInjector
    implements MembersInjector<NeighborOrderDetailActivity> {
  private final Provider<NeighborPresenter> mPresenterProvider;

  public NeighborOrderDetailActivity_MembersInjector(
      Provider<NeighborPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NeighborOrderDetailActivity> create(
      Provider<NeighborPresenter> mPresenterProvider) {
    return new NeighborOrderDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NeighborOrderDetailActivity instance) {
    // Calls get() per injection rather than caching, so a fresh or shared instance depends on the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
