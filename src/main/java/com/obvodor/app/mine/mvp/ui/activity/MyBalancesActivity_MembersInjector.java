/*
 * Dagger members injector for the activity: injectMembers takes a presenter from the provider and
 * sets it as the activity's mPresenter through the base activity injector; create is the factory
 * the component uses.
 */
package com.obvodor.app.mine.mvp.ui.activity;

import com.obvodor.app.mine.mvp.presenter.MyBalancesPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBalancesActivity_MembersInjector implements MembersInjector<MyBalancesActivity> {
  private final Provider<MyBalancesPresenter> mPresenterProvider;

  public MyBalancesActivity_MembersInjector(Provider<MyBalancesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyBalancesActivity> create(
      Provider<MyBalancesPresenter> mPresenterProvider) {
    return new MyBalancesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyBalancesActivity instance) {
    // The provider is asked on every call; whether it yields a new presenter depends on its scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
