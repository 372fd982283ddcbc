/*
 * Dagger members injector for USBaseFragment. Each injectMembers call takes a presenter from the
 * provider and hands it to the framework's fragment presenter injection. create builds one
 * injector from a provider.
 */
package com.obvodor.app.app.base;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class USBaseFragment_MembersInjector<P extends IPresenter> implements MembersInjector<USBaseFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public USBaseFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<USBaseFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new USBaseFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(USBaseFragment<P> instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
