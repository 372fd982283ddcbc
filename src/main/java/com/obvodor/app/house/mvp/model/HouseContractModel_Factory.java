/*
 * Supplies HouseContractModel instances to Dagger. provideInstance constructs the model from the
 * repository manager and then sets its Gson and Application fields through
 * HouseContractModel_MembersInjector. Every get() call goes through that path and returns a new
 * object.
 */
package com.obvodor.app.house.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseContractModel_Factory implements Factory<HouseContractModel> {
  /**
   * The providers are stored as given and are queried only when get() or provideInstance runs, not
   * at construction.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HouseContractModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HouseContractModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static HouseContractModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Field injection follows construction, so mGson and mApplication are null until the next two
    // lines run.
    HouseContractModel instance = new HouseContractModel(repositoryManagerProvider.get());
    HouseContractModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HouseContractModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * The static entry point for wiring the factory. It only stores the providers.
   */
  public static HouseContractModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HouseContractModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path: the model it returns has no Gson or Application set.
   */
  public static HouseContractModel newHouseContractModel(IRepositoryManager repositoryManager) {
    return new HouseContractModel(repositoryManager);
  }
}
