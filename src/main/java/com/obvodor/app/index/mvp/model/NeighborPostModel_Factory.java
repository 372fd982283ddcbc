/*
 * Creates NeighborPostModel objects from providers of a repository manager, a Gson and an
 * Application. get passes the stored providers to provideInstance. provideInstance constructs the
 * model with the manager, then fills both fields through NeighborPostModel_MembersInjector. Every
 * get call produces a new object and reads each provider once.
 */
package com.obvodor.app.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeighborPostModel_Factory implements Factory<NeighborPostModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NeighborPostModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NeighborPostModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static NeighborPostModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The fields can be set only after the object exists, which fixes the order: construct first,
    // inject second.
    NeighborPostModel instance = new NeighborPostModel(repositoryManagerProvider.get());
    // Gson is injected before Application, matching the order in
    // NeighborPostModel_MembersInjector.injectMembers.
    NeighborPostModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NeighborPostModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static NeighborPostModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Only stores the providers; nothing is built until get runs.
    return new NeighborPostModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely, so the result has null mGson and mApplication.
   */
  public static NeighborPostModel newNeighborPostModel(IRepositoryManager repositoryManager) {
    return new NeighborPostModel(repositoryManager);
  }
}
