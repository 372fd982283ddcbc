/*
 * Supplies MyPostFragment's presenter. Each injectMembers call takes an instance from the provider
 * and writes it into the fragment's mPresenter through the base fragment injector. The constructor
 * and create only store the provider until injection runs.
 */
package com.obvodor.app.neighbor.mvp.ui.fragment;

import com.obvodor.app.neighbor.mvp.presenter.MyPostPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class MyPostFragment_MembersInjector implements MembersInjector<MyPostFragment> {
  private final Provider<MyPostPresenter> mPresenterProvider;

  public MyPostFragment_MembersInjector(Provider<MyPostPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyPostFragment> create(
      Provider<MyPostPresenter> mPresenterProvider) {
    return new MyPostFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyPostFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
