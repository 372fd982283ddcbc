/*
 * Dagger members injector for PostNowCommunityFragment. Each injectMembers call takes a presenter
 * from the provider and stores it in the fragment's mPresenter, through the base fragment's
 * injector.
 */
package com.obvodor.app.neighbor.mvp.ui.fragment;

import com.obvodor.app.neighbor.mvp.presenter.PostNowCommunityPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostNowCommunityFragment_MembersInjector implements MembersInjector<PostNowCommunityFragment> {
  private final Provider<PostNowCommunityPresenter> mPresenterProvider;

  public PostNowCommunityFragment_MembersInjector(
      Provider<PostNowCommunityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostNowCommunityFragment> create(
      Provider<PostNowCommunityPresenter> mPresenterProvider) {
    return new PostNowCommunityFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PostNowCommunityFragment instance) {
    // Whether the presenter is a fresh or shared instance depends on the provider's scope, not on
    // this class.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
