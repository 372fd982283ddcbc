/*
 * Puts the presenter into an AuctionStarActivity. create wraps a Dagger Provider. injectMembers
 * takes one presenter from it and stores it through the base activity's presenter injector, which
 * makes mPresenter non-null for getListData.
 */
package com.obvodor.app.auction.mvp.ui.activity;

import com.obvodor.app.auction.mvp.presenter.AuctionStarPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuctionStarActivity_MembersInjector implements MembersInjector<AuctionStarActivity> {
  private final Provider<AuctionStarPresenter> mPresenterProvider;

  public AuctionStarActivity_MembersInjector(Provider<AuctionStarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuctionStarActivity> create(
      Provider<AuctionStarPresenter> mPresenterProvider) {
    return new AuctionStarActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuctionStarActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
