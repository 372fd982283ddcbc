/*
 * Supplies AllInformationFragment with its presenter: it keeps the Provider given to the
 * constructor or to create, and each injectMembers call takes one presenter from it and passes it
 * with the fragment to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.obvodor.app.information.mvp.ui.fragment;

import com.obvodor.app.information.mvp.presenter.AllInformationPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllInformationFragment_MembersInjector implements MembersInjector<AllInformationFragment> {
  private final Provider<AllInformationPresenter> mPresenterProvider;

  public AllInformationFragment_MembersInjector(Provider<AllInformationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllInformationFragment> create(
      Provider<AllInformationPresenter> mPresenterProvider) {
    return new AllInformationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllInformationFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
