/*
 * Dagger members injector for the community screen. Each injection gets a presenter from the
 * provider and hands it to the base activity's presenter injector.
 */
package com.obvodor.app.index.mvp.ui.activity;

import com.obvodor.app.index.mvp.presenter.ChoiceCommunityPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoiceCommunityActivity_MembersInjector implements MembersInjector<ChoiceCommunityActivity> {
  private final Provider<ChoiceCommunityPresenter> mPresenterProvider;

  public ChoiceCommunityActivity_MembersInjector(
      Provider<ChoiceCommunityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChoiceCommunityActivity> create(
      Provider<ChoiceCommunityPresenter> mPresenterProvider) {
    return new ChoiceCommunityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChoiceCommunityActivity instance) {
    // Calls the provider on every injection, so whether the presenter instance is shared depends
    // on the provider's binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
