/*
 * This Dagger Factory builds an AppLinkArouterModel on demand. get() takes a repository manager
 * from its provider for the constructor, then sets the Gson and Application fields through the
 * members injector's static setters. Each get() call constructs a new instance, because this
 * factory keeps no cached model.
 */
package com.obvodor.app.aboratory.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLinkArouterModel_Factory implements Factory<AppLinkArouterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AppLinkArouterModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AppLinkArouterModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AppLinkArouterModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    AppLinkArouterModel instance = new AppLinkArouterModel(repositoryManagerProvider.get());
    // The fields are set only after the constructor returns, so mGson and mApplication are still
    // null inside the constructor and it must not use them.
    AppLinkArouterModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AppLinkArouterModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AppLinkArouterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AppLinkArouterModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This builds a model without field injection, which leaves mGson and mApplication null until
   * something sets them.
   */
  public static AppLinkArouterModel newAppLinkArouterModel(IRepositoryManager repositoryManager) {
    return new AppLinkArouterModel(repositoryManager);
  }
}
