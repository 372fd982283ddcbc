/*
 * Dagger members injector for AuctionActivity: it holds a provider of AuctionPresenter, and
 * injectMembers takes one presenter from it and passes it to the base activity's injectMPresenter.
 * create is a static factory for the same object.
 */
package com.obvodor.app.auction.mvp.ui.activity;

import com.obvodor.app.auction.mvp.presenter.AuctionPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuctionActivity_MembersInjector implements
    MembersInjector<AuctionActivity> {
  private final Provider<AuctionPresenter> mPresenterProvider;

  public AuctionActivity_MembersInjector(Provider<AuctionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuctionActivity> create(
      Provider<AuctionPresenter> mPresenterProvider) {
    return new AuctionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuctionActivity instance) {
    // The provider is asked on every injection, so whether the presenter is shared depends on how
    // that provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
