/*
 * Supplies AuctionOfferListActivity with its presenter: injectMembers takes one instance from the
 * provider and stores it through the base activity injector, so the presenter field is set only
 * after this runs.
 */
package com.obvodor.app.auction.mvp.ui.activity;

import com.obvodor.app.auction.mvp.presenter.AuctionOfferListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuctionOfferListActivity_MembersInjector implements MembersInjector<AuctionOfferListActivity> {
  private final Provider<AuctionOfferListPresenter> mPresenterProvider;

  public AuctionOfferListActivity_MembersInjector(
      Provider<AuctionOfferListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuctionOfferListActivity> create(
      Provider<AuctionOfferListPresenter> mPresenterProvider) {
    return new AuctionOfferListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuctionOfferListActivity instance) {
    // get() is called once per injected activity; whether it returns a new presenter or a shared
    // one depends on how the provider is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
