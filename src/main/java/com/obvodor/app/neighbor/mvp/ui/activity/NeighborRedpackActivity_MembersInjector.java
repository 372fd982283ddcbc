/*
 * Injects the red-packet activity's presenter. Each injectMembers call asks the provider for a
 * NeighborPresenter and writes it into the activity's presenter field through the base activity's
 * injector. Whether each call yields a new presenter depends on the provider's scope.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import com.obvodor.app.neighbor.mvp.presenter.NeighborPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NeighborRedpackActivity_MembersInjector implements MembersInjector<NeighborRedpackActivity> {
  private final Provider<NeighborPresenter> mPresenterProvider;

  public NeighborRedpackActivity_MembersInjector(Provider<NeighborPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NeighborRedpackActivity> create(
      Provider<NeighborPresenter> mPresenterProvider) {
    return new NeighborRedpackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NeighborRedpackActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
