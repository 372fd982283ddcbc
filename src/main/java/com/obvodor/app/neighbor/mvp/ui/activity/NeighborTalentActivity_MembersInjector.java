package com.obvodor.app.neighbor.mvp.ui.activity;

import com.obvodor.app.neighbor.mvp.presenter.NeighborPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the presenter to a NeighborTalentActivity. It holds a Provider of NeighborPresenter
 * and, on each injectMembers call, fetches an instance and stores it through
 * BaseActivity_MembersInjector. The static create method simply wraps the given provider.
 */
public final class NeighborTalentActivity_MembersInjector implements MembersInjector<NeighborTalentActivity> {
  private final Provider<NeighborPresenter> mPresenterProvider;

  public NeighborTalentActivity_MembersInjector(Provider<NeighborPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NeighborTalentActivity> create(
      Provider<NeighborPresenter> mPresenterProvider) {
    return new NeighborTalentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NeighborTalentActivity instance) {
    // get() is called once per injection, so whether the same presenter is reused depends on the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
