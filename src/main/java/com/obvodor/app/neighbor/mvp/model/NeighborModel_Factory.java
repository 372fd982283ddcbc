/*
 * Dagger factory that builds NeighborModel. It calls the constructor with the repository manager
 * and then sets mGson and mApplication through NeighborModel_MembersInjector. Each Provider is
 * asked for a value on every get.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeighborModel_Factory implements Factory<NeighborModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NeighborModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NeighborModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Order matters here: the constructor runs before field injection, so the injected fields are
   * null during construction.
   */
  public static NeighborModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    NeighborModel instance = new NeighborModel(repositoryManagerProvider.get());
    NeighborModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NeighborModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static NeighborModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NeighborModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without member injection, so mGson and mApplication stay null unless they are
   * injected afterwards.
   */
  public static NeighborModel newNeighborModel(IRepositoryManager repositoryManager) {
    return new NeighborModel(repositoryManager);
  }
}
