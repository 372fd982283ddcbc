/*
 * Gives a NeighborPostActivity its presenter. The injector holds a presenter provider, and each
 * call to injectMembers takes one NeighborPostPresenter from it and passes that presenter to the
 * base activity's presenter injection.
 */
package com.obvodor.app.index.mvp.ui.activity;

import com.obvodor.app.index.mvp.presenter.NeighborPostPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NeighborPostActivity_MembersInjector
    implements MembersInjector<NeighborPostActivity> {
  private final Provider<NeighborPostPresenter> mPresenterProvider;

  public NeighborPostActivity_MembersInjector(
      Provider<NeighborPostPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NeighborPostActivity> create(
      Provider<NeighborPostPresenter> mPresenterProvider) {
    return new NeighborPostActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NeighborPostActivity instance) {
    // get() is called once per injection, so whether two activities share a presenter depends on
    // how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
