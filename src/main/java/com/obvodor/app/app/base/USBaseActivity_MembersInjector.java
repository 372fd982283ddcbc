/*
 * Dagger members injector for USBaseActivity. Each injectMembers call takes a value from the
 * presenter provider and passes it to the framework's presenter-field injection. create is the
 * static factory that wraps a provider.
 */
package com.obvodor.app.app.base;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class USBaseActivity_MembersInjector<P extends IPresenter> implements MembersInjector<USBaseActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public USBaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<USBaseActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new USBaseActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(USBaseActivity<P> instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
