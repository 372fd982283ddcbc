/*
 * Injects the presenter into a HouseDetailAuditFragment: create wraps a presenter provider, and
 * injectMembers takes one presenter from it and hands it to the base fragment's mPresenter setter.
 */
package com.obvodor.app.house.mvp.ui.fragment;

import com.obvodor.app.house.mvp.presenter.HouseDetailPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseDetailAuditFragment_MembersInjector implements MembersInjector<HouseDetailAuditFragment> {
  private final Provider<HouseDetailPresenter> mPresenterProvider;

  public HouseDetailAuditFragment_MembersInjector(Provider<HouseDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HouseDetailAuditFragment> create(
      Provider<HouseDetailPresenter> mPresenterProvider) {
    return new HouseDetailAuditFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HouseDetailAuditFragment instance) {
    // get() is called on every injection; the provider's scope decides whether that is a shared or
    // a new presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
