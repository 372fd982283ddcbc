/*
 * Supplies a HomeFragment2 with its HomePresenter. Each injectMembers call takes a presenter from
 * the provider and hands it to the base-fragment injector, which sets the fragment's presenter
 * field.
 */
package com.obvodor.app.index.mvp.ui.fragment;

import com.obvodor.app.index.mvp.presenter.HomePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment2_MembersInjector implements MembersInjector<HomeFragment2> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeFragment2_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment2> create(Provider<HomePresenter> mPresenterProvider) {
    return new HomeFragment2_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment2 instance) {
    // get() runs on every injection, so whether fragments share one presenter depends on how the
    // provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
