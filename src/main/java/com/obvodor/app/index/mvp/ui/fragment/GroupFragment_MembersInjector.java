/*
 * Supplies a group fragment with its presenter. The provider is stored at construction, and each
 * injectMembers call takes a presenter from it and passes it to the base fragment's injector,
 * which writes the presenter field.
 */
package com.obvodor.app.index.mvp.ui.fragment;

import com.obvodor.app.index.mvp.presenter.GroupPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupFragment_MembersInjector implements MembersInjector<GroupFragment> {
  private final Provider<GroupPresenter> mPresenterProvider;

  public GroupFragment_MembersInjector(Provider<GroupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupFragment> create(
      Provider<GroupPresenter> mPresenterProvider) {
    return new GroupFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
