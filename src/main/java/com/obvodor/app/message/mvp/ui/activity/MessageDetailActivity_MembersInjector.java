/*
 * Dagger members injector for MessageDetailActivity. It holds a presenter provider, and on each
 * injectMembers call it takes a presenter from that provider and passes it to the base activity's
 * mPresenter injection.
 */
package com.obvodor.app.message.mvp.ui.activity;

import com.obvodor.app.message.mvp.presenter.MessageDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailActivity_MembersInjector
    implements MembersInjector<MessageDetailActivity> {
  /**
   * Asked once per injectMembers call. Whether each call gets a new presenter depends on how the
   * provider's binding is scoped.
   */
  private final Provider<MessageDetailPresenter> mPresenterProvider;

  public MessageDetailActivity_MembersInjector(
      Provider<MessageDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageDetailActivity> create(
      Provider<MessageDetailPresenter> mPresenterProvider) {
    return new MessageDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
