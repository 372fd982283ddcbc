/*
 * Dagger members injector for MyPublishPostActivity. It keeps a presenter Provider, and when
 * injectMembers runs it takes an instance from the provider and passes it to the base activity's
 * presenter setter. create is a static factory with the same effect as the constructor.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import com.obvodor.app.neighbor.mvp.presenter.MyPublishPostPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPublishPostActivity_MembersInjector implements MembersInjector<MyPublishPostActivity> {
  private final Provider<MyPublishPostPresenter> mPresenterProvider;

  public MyPublishPostActivity_MembersInjector(Provider<MyPublishPostPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyPublishPostActivity> create(
      Provider<MyPublishPostPresenter> mPresenterProvider) {
    return new MyPublishPostActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyPublishPostActivity instance) {
    // Calls the provider once per injection; whether that yields a new presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
