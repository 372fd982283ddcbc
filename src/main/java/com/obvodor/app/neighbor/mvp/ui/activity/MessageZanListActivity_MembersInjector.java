/*
 * Supplies MessageZanListActivity with its presenter. A provider is held from construction or from
 * the static create factory. On each injectMembers call, a presenter is taken from that provider
 * and passed to the base activity's injector, which sets the activity's mPresenter.
 */
package com.obvodor.app.neighbor.mvp.ui.activity;

import com.obvodor.app.neighbor.mvp.presenter.MessageZanListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageZanListActivity_MembersInjector
    implements MembersInjector<MessageZanListActivity> {
  private final Provider<MessageZanListPresenter> mPresenterProvider;

  public MessageZanListActivity_MembersInjector(
      Provider<MessageZanListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageZanListActivity> create(
      Provider<MessageZanListPresenter> mPresenterProvider) {
    return new MessageZanListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageZanListActivity instance) {
    // A fresh get() runs for every injection. The provider's scope decides whether instances are
    // shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
