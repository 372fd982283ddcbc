/*
 * Supplies InformationFragment with its presenter: it keeps the Provider given to the constructor
 * or to create, and each injectMembers call takes one presenter from it and passes it with the
 * fragment to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.obvodor.app.information.mvp.ui.fragment;

import com.obvodor.app.information.mvp.presenter.InformationPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationFragment_MembersInjector implements MembersInjector<InformationFragment> {
  private final Provider<InformationPresenter> mPresenterProvider;

  public InformationFragment_MembersInjector(Provider<InformationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InformationFragment> create(
      Provider<InformationPresenter> mPresenterProvider) {
    return new InformationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InformationFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
