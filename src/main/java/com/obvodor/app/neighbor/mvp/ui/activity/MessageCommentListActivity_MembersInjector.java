/*
 * Injects a MessageCommentListPresenter into a MessageCommentListActivity. It takes the presenter
 * from the Provider given to its constructor or to create, and stores it through the shared
 * base-activity injector.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import com.obvodor.app.neighbor.mvp.presenter.MessageCommentListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageCommentListActivity_MembersInjector implements MembersInjector<MessageCommentListActivity> {
  private final Provider<MessageCommentListPresenter> mPresenterProvider;

  public MessageCommentListActivity_MembersInjector(
      Provider<MessageCommentListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageCommentListActivity> create(
      Provider<MessageCommentListPresenter> mPresenterProvider) {
    return new MessageCommentListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageCommentListActivity instance) {
    // Each call asks the provider for a presenter and passes it to BaseActivity_MembersInjector,
    // which assigns it to the activity's mPresenter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
