/*
 * Dagger factory for GroupModel. Construction happens in two steps: the repository manager goes in
 * through the constructor, then the Gson and Application fields are set through
 * GroupModel_MembersInjector's static setters. get() keeps no cached instance. Each call draws
 * fresh values from all three providers and returns a new GroupModel.
 */
package com.obvodor.app.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupModel_Factory implements Factory<GroupModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GroupModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GroupModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The constructor must run before the field setters because they write into an existing
   * instance. If a provider's get() throws, no partial instance is returned.
   */
  public static GroupModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    GroupModel instance = new GroupModel(repositoryManagerProvider.get());
    GroupModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    GroupModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers; nothing is resolved until get() or provideInstance is called.
   */
  public static GroupModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GroupModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a GroupModel from the repository manager alone, so mGson and mApplication stay null
   * until an injector fills them.
   */
  public static GroupModel newGroupModel(IRepositoryManager repositoryManager) {
    return new GroupModel(repositoryManager);
  }
}
