/*
 * Supplies NeighborPayActivity with its presenter: create wraps a NeighborPresenter provider, and
 * each injectMembers call takes one presenter from that provider and hands it, with the activity,
 * to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import com.obvodor.app.neighbor.mvp.presenter.NeighborPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NeighborPayActivity_MembersInjector implements MembersInjector<NeighborPayActivity> {
  // Queried once per injectMembers call, so whether activities share a presenter depends on the
  // provider.
  private final Provider<NeighborPresenter> mPresenterProvider;

  public NeighborPayActivity_MembersInjector(Provider<NeighborPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NeighborPayActivity> create(
      Provider<NeighborPresenter> mPresenterProvider) {  return new NeighborPayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NeighborPayActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
