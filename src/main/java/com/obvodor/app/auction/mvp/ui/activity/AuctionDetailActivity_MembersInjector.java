/*
 * Supplies the presenter to AuctionDetailActivity. It holds a provider of AuctionDetailPresenter,
 * and each injectMembers call takes one presenter from that provider and hands it to the base
 * activity's injector, which sets the activity's presenter field.
 */
package com.obvodor.app.auction.mvp.ui.activity;

import com.obvodor.app.auction.mvp.presenter.AuctionDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuctionDetailActivity_MembersInjector implements MembersInjector<AuctionDetailActivity> {
  private final Provider<AuctionDetailPresenter> mPresenterProvider;

  public AuctionDetailActivity_MembersInjector(
      Provider<AuctionDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuctionDetailActivity> create(
      Provider<AuctionDetailPresenter> mPresenterProvider) {
    return new AuctionDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuctionDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
