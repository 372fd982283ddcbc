/*
 * Supplies MessageFansActivity with its presenter. The provider is stored at construction, either
 * directly or through create. Each injectMembers call asks the provider for a presenter and hands
 * it to the base activity's injector, which sets the activity's mPresenter.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import com.obvodor.app.neighbor.mvp.presenter.MessageFansPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFansActivity_MembersInjector implements MembersInjector<MessageFansActivity> {
  private final Provider<MessageFansPresenter> mPresenterProvider;

  public MessageFansActivity_MembersInjector(Provider<MessageFansPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageFansActivity> create(
      Provider<MessageFansPresenter> mPresenterProvider) {
    return new MessageFansActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageFansActivity instance) {
    // get() is called again on every injection. Whether the same presenter comes back depends on
    // the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
