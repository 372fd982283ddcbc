/*
 * Puts the presenter into an AuctionOrderDetailActivity. create wraps a Dagger Provider.
 * injectMembers, run on an existing activity, takes one presenter from that provider and passes it
 * to the base activity's presenter injector.
 */
package com.obvodor.app.auction.mvp.ui.activity;

import com.obvodor.app.auction.mvp.presenter.AuctionOrderDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuctionOrderDetailActivity_MembersInjector implements MembersInjector<AuctionOrderDetailActivity> {
  /**
   * Read once on every injectMembers call. Whether each call gets a new presenter depends on how
   * this provider is scoped.
   */
  private final Provider<AuctionOrderDetailPresenter> mPresenterProvider;

  public AuctionOrderDetailActivity_MembersInjector(
      Provider<AuctionOrderDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuctionOrderDetailActivity> create(
      Provider<AuctionOrderDetailPresenter> mPresenterProvider) {
    return new AuctionOrderDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuctionOrderDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
