/*
 * Injects the presenter into a HouseDetailFamilyFragment: create wraps a presenter provider, and
 * injectMembers takes one presenter from it and sets it as the fragment's mPresenter through the
 * base fragment helper.
 */
package com.obvodor.app.house.mvp.ui.fragment;

import com.obvodor.app.house.mvp.presenter.HouseDetailPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseDetailFamilyFragment_MembersInjector implements MembersInjector<HouseDetailFamilyFragment> {
  private final Provider<HouseDetailPresenter> mPresenterProvider;

  public HouseDetailFamilyFragment_MembersInjector(Provider<HouseDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HouseDetailFamilyFragment> create(
      Provider<HouseDetailPresenter> mPresenterProvider) {
    return new HouseDetailFamilyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HouseDetailFamilyFragment instance) {
    // Each injection calls get(), and the provider's scope decides whether the same presenter
    // comes back.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
