/*
 * Injects a PostAllCityFragment with its presenter. The provider is stored through the constructor
 * or create, and each injectMembers call takes one presenter from it and passes it with the
 * fragment to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.obvodor.app.neighbor.mvp.ui.fragment;

import com.obvodor.app.neighbor.mvp.presenter.PostAllCityPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostAllCityFragment_MembersInjector implements MembersInjector<PostAllCityFragment> {
  private final Provider<PostAllCityPresenter> mPresenterProvider;

  public PostAllCityFragment_MembersInjector(Provider<PostAllCityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostAllCityFragment> create(
      Provider<PostAllCityPresenter> mPresenterProvider) {
    return new PostAllCityFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PostAllCityFragment instance) {
    // get() runs on every injection, so whether fragments share a presenter depends on the
    // provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
