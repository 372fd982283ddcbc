/*
 * Supplies MyCommentPostFragment's presenter. Each injectMembers call takes an instance from the
 * provider and stores it in the fragment's mPresenter field through the base fragment injector.
 * The constructor and create only hold the provider, so nothing is fetched until the fragment's
 * component calls inject.
 */
package com.obvodor.app.neighbor.mvp.ui.fragment;

import com.obvodor.app.neighbor.mvp.presenter.MyCommentPostPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class MyCommentPostFragment_MembersInjector
    implements MembersInjector<MyCommentPostFragment> {
  private final Provider<MyCommentPostPresenter> mPresenterProvider;

  public MyCommentPostFragment_MembersInjector(
      Provider<MyCommentPostPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCommentPostFragment> create(
      Provider<MyCommentPostPresenter> mPresenterProvider) {
    return new MyCommentPostFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCommentPostFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
