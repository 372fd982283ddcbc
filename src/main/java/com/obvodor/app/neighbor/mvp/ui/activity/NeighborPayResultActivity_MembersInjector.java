/*
 * Supplies NeighborPayResultActivity with its presenter in the same way as the pay screen's
 * injector: each injectMembers call takes one NeighborPresenter from the stored provider and
 * passes it, with the activity, to BaseActivity_MembersInjector.injectMPresenter.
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
public final class NeighborPayResultActivity_MembersInjector implements MembersInjector<NeighborPayResultActivity> {
  private final Provider<NeighborPresenter> mPresenterProvider;

  public NeighborPayResultActivity_MembersInjector(Provider<NeighborPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  // Static factory equivalent to the constructor, so callers need only the provider.
  public static MembersInjector<NeighborPayResultActivity> create(
      Provider<NeighborPresenter> mPresenterProvider) {  return new NeighborPayResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NeighborPayResultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
