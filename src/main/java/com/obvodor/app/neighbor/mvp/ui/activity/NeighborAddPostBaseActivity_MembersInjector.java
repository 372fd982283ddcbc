/*
 * Dagger members injector for any NeighborAddPostBaseActivity subclass, generic over its presenter
 * type P. injectMembers takes one P from the provider and sets it as the activity's presenter
 * through the base activity injector, and create is a factory that infers P.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NeighborAddPostBaseActivity_MembersInjector<P extends IPresenter> implements MembersInjector<NeighborAddPostBaseActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public NeighborAddPostBaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<NeighborAddPostBaseActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new NeighborAddPostBaseActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(NeighborAddPostBaseActivity<P> instance) {
    // Calls the provider once per injection; the provider's scope decides whether subclasses share
    // a presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
