/*
 * Sets NoticeManager's appManager field from a Provider: injectMembers pulls a value on each call,
 * and the static injectAppManager assigns a given instance directly.
 */
package com.obvodor.app.pushmanager;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeManager_MembersInjector implements MembersInjector<NoticeManager> {
  private final Provider<AppManager> appManagerProvider;

  public NoticeManager_MembersInjector(Provider<AppManager> appManagerProvider) {
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<NoticeManager> create(Provider<AppManager> appManagerProvider) {
    return new NoticeManager_MembersInjector(appManagerProvider);
  }

  @Override
  public void injectMembers(NoticeManager instance) {
    // The provider is queried at every injection, so each instance receives whatever the provider
    // returns at that moment.
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectAppManager(NoticeManager instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
