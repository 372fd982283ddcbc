/*
 * Supplies the activity's presenter: injectMembers takes a presenter from the provider it was
 * built with and hands it to the base activity injector, which sets mPresenter.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import com.obvodor.app.neighbor.mvp.presenter.MyCollectionPostPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectionPostActivity_MembersInjector implements MembersInjector<MyCollectionPostActivity> {
  private final Provider<MyCollectionPostPresenter> mPresenterProvider;

  public MyCollectionPostActivity_MembersInjector(
      Provider<MyCollectionPostPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCollectionPostActivity> create(
      Provider<MyCollectionPostPresenter> mPresenterProvider) {
    return new MyCollectionPostActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCollectionPostActivity instance) {
    // The provider is asked once per call; whether that yields a new or a shared presenter depends
    // on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
