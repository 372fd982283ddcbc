/*
 * Dagger members injector for the activity: injectMembers takes a presenter from the stored
 * provider and sets it on the activity's mPresenter through BaseActivity_MembersInjector.
 */
package com.obvodor.app.index.mvp.ui.activity;

import com.obvodor.app.index.mvp.presenter.SelectCommunityPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectCommunityActivity_MembersInjector implements MembersInjector<SelectCommunityActivity> {
  private final Provider<SelectCommunityPresenter> mPresenterProvider;

  public SelectCommunityActivity_MembersInjector(
      Provider<SelectCommunityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectCommunityActivity> create(
      Provider<SelectCommunityPresenter> mPresenterProvider) {
    return new SelectCommunityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectCommunityActivity instance) {
    // A new value is taken from the provider on each call. Whether it is a new instance depends on
    // the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
