package com.obvodor.app.neighbor.mvp.ui.activity;

import com.obvodor.app.neighbor.mvp.presenter.NeighborPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the presenter to a NeighborUsedBuyActivity. It holds a Provider of NeighborPresenter
 * and, on each injectMembers call, fetches an instance and stores it through
 * BaseActivity_MembersInjector. The static create method simply wraps the given provider.
 */
public final class NeighborUsedBuyActivity_MembersInjector implements MembersInjector<NeighborUsedBuyActivity> {
  private final Provider<NeighborPresenter> mPresenterProvider;

  public NeighborUsedBuyActivity_MembersInjector(Provider<NeighborPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NeighborUsedBuyActivity> create(
      Provider<NeighborPresenter> mPresenterProvider) {
    return new NeighborUsedBuyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NeighborUsedBuyActivity instance) {
    // get() is called once per injection, so whether the same presenter is reused depends on the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
