/*
 * Injects a PostListFragment with its presenter. The provider comes through the constructor or
 * create, and each injectMembers call takes one presenter from it and hands it with the fragment
 * to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.obvodor.app.neighbor.mvp.ui.fragment;

import com.obvodor.app.neighbor.mvp.presenter.PostListPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostListFragment_MembersInjector implements MembersInjector<PostListFragment> {
  private final Provider<PostListPresenter> mPresenterProvider;

  public PostListFragment_MembersInjector(Provider<PostListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostListFragment> create(
      Provider<PostListPresenter> mPresenterProvider) {
    return new PostListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PostListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
