/*
 * Dagger members injector that, at each injection, fetches a presenter from the provider and sets
 * it on the activity through the base activity's injector.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PASelectImageAndRedpackActivity_MembersInjector<P extends IPresenter> implements MembersInjector<PASelectImageAndRedpackActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public PASelectImageAndRedpackActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<PASelectImageAndRedpackActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new PASelectImageAndRedpackActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(PASelectImageAndRedpackActivity<P> instance) {
    // The provider is queried once per injectMembers call, so the presenter the activity gets
    // depends on the provider's scoping.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
