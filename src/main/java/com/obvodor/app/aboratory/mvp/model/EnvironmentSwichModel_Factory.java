/*
 * This Dagger Factory creates an EnvironmentSwichModel each time get() is called. It takes a
 * repository manager from its provider for the constructor, then fills the Gson and Application
 * fields through the members injector's static setters. Nothing is cached here, so two get() calls
 * give two separate models.
 */
package com.obvodor.app.aboratory.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvironmentSwichModel_Factory implements Factory<EnvironmentSwichModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EnvironmentSwichModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EnvironmentSwichModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static EnvironmentSwichModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    EnvironmentSwichModel instance = new EnvironmentSwichModel(repositoryManagerProvider.get());
    // Injection happens after construction, so the constructor sees mGson and mApplication as null
    // and must not depend on them.
    EnvironmentSwichModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EnvironmentSwichModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static EnvironmentSwichModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EnvironmentSwichModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This constructs a model with no field injection, so mGson and mApplication stay null unless
   * something sets them later.
   */
  public static EnvironmentSwichModel newEnvironmentSwichModel(IRepositoryManager repositoryManager) {
    return new EnvironmentSwichModel(repositoryManager);
  }
}
