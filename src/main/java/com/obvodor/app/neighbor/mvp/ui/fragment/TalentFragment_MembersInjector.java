/*
 * Dagger members injector for TalentFragment. injectMembers takes a presenter from the provider
 * and stores it in the fragment's mPresenter, using the base fragment's injector.
 */
package com.obvodor.app.neighbor.mvp.ui.fragment;

import com.obvodor.app.neighbor.mvp.presenter.TalentPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TalentFragment_MembersInjector implements MembersInjector<TalentFragment> {
  private final Provider<TalentPresenter> mPresenterProvider;

  public TalentFragment_MembersInjector(Provider<TalentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TalentFragment> create(
      Provider<TalentPresenter> mPresenterProvider) {
    return new TalentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TalentFragment instance) {
    // Each call fetches from the provider; the provider's scope decides whether that is a new
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
