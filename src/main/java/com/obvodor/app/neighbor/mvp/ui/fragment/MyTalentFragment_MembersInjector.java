/*
 * Supplies a MyTalentFragment with its presenter: injectMembers takes a presenter from the
 * provider and hands it to the base fragment's injector, which assigns mPresenter.
 */
package com.obvodor.app.neighbor.mvp.ui.fragment;

import com.obvodor.app.neighbor.mvp.presenter.MyTalentPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTalentFragment_MembersInjector implements MembersInjector<MyTalentFragment> {
  private final Provider<MyTalentPresenter> mPresenterProvider;

  public MyTalentFragment_MembersInjector(Provider<MyTalentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory doing the same as the constructor.
   */
  public static MembersInjector<MyTalentFragment> create(
      Provider<MyTalentPresenter> mPresenterProvider) {
    return new MyTalentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyTalentFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
