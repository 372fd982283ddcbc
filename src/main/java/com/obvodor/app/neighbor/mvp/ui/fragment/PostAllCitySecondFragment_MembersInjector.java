/*
 * Injects a PostAllCitySecondFragment with its presenter. The provider is kept from the
 * constructor or create, and each injectMembers call takes a presenter from it and passes it with
 * the fragment to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.obvodor.app.neighbor.mvp.ui.fragment;

import com.obvodor.app.neighbor.mvp.presenter.PostAllCitySecondPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostAllCitySecondFragment_MembersInjector implements MembersInjector<PostAllCitySecondFragment> {
  private final Provider<PostAllCitySecondPresenter> mPresenterProvider;

  public PostAllCitySecondFragment_MembersInjector(
      Provider<PostAllCitySecondPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostAllCitySecondFragment> create(
      Provider<PostAllCitySecondPresenter> mPresenterProvider) {
    return new PostAllCitySecondFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PostAllCitySecondFragment instance) {
    // get() is called on every injection, so whether presenters are shared depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
