/*
 * Builds NeighborTagCodeModel instances for injection. It keeps three providers, and get delegates
 * to provideInstance. provideInstance constructs the model with the repository manager, then sets
 * mGson and mApplication through NeighborTagCodeModel_MembersInjector's static setters. create
 * wraps the providers in a new factory.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeighborTagCodeModel_Factory implements Factory<NeighborTagCodeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NeighborTagCodeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NeighborTagCodeModel get() {
    // Nothing is cached here, so each get builds and injects a new model.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static NeighborTagCodeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    // The constructor must run before the setters because they need an instance, so both injected
    // fields are still null while BaseModel is being constructed.
    NeighborTagCodeModel instance = new NeighborTagCodeModel(repositoryManagerProvider.get());
    NeighborTagCodeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NeighborTagCodeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static NeighborTagCodeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new NeighborTagCodeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs, so mGson and mApplication stay null until the caller injects them,
   * for example with NeighborTagCodeModel_MembersInjector.
   */
  public static NeighborTagCodeModel newNeighborTagCodeModel(
      IRepositoryManager repositoryManager) {
    return new NeighborTagCodeModel(repositoryManager);
  }
}
