/*
 * Fills a NoticeActivity's presenter field from a provider. create wraps the provider, and each
 * injectMembers call takes a presenter from it and hands it to the base activity's injector.
 */
package com.obvodor.app.notice.mvp.ui.activity;

import com.obvodor.app.notice.mvp.presenter.NoticePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeActivity_MembersInjector implements MembersInjector<NoticeActivity> {
  private final Provider<NoticePresenter> mPresenterProvider;

  public NoticeActivity_MembersInjector(Provider<NoticePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoticeActivity> create(
      Provider<NoticePresenter> mPresenterProvider) {
    return new NoticeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoticeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
