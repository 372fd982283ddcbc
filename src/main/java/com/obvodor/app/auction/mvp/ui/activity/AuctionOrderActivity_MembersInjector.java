/*
 * Supplies AuctionOrderActivity with its presenter: injectMembers fetches one from the provider
 * and assigns it through the base activity injector, so the activity's presenter is set only after
 * this runs.
 */
package com.obvodor.app.auction.mvp.ui.activity;

import com.obvodor.app.auction.mvp.presenter.AuctionOrderPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuctionOrderActivity_MembersInjector implements MembersInjector<AuctionOrderActivity> {
  private final Provider<AuctionOrderPresenter> mPresenterProvider;

  public AuctionOrderActivity_MembersInjector(
      Provider<AuctionOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory; it does the same as calling the constructor with the provider.
   */
  public static MembersInjector<AuctionOrderActivity> create(
      Provider<AuctionOrderPresenter> mPresenterProvider) {
    return new AuctionOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuctionOrderActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
