/*
 * Builds BindSocialAccountModel objects for Dagger. get passes the stored providers to
 * provideInstance, which calls the constructor with a repository manager and then sets the Gson
 * and Application fields through BindSocialAccountModel_MembersInjector. Each call resolves every
 * provider again and returns a new model; this class keeps no instance.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindSocialAccountModel_Factory implements Factory<BindSocialAccountModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BindSocialAccountModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BindSocialAccountModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The constructor runs before the two field writes, so during that gap the model has its
   * repository manager but null mGson and mApplication.
   */
  public static BindSocialAccountModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    BindSocialAccountModel instance = new BindSocialAccountModel(repositoryManagerProvider.get());
    BindSocialAccountModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BindSocialAccountModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Holds the providers unresolved until get is called.
   */
  public static BindSocialAccountModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BindSocialAccountModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls only the constructor, so both injected fields remain null.
   */
  public static BindSocialAccountModel newBindSocialAccountModel(
      IRepositoryManager repositoryManager) {
    return new BindSocialAccountModel(repositoryManager);
  }
}
