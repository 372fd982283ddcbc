/*
 * Supplies HouseDetailModel instances to Dagger. get() delegates to provideInstance, which calls
 * the constructor with the repository manager and then sets mGson and mApplication through
 * HouseDetailModel_MembersInjector. Each call yields a new model, and newHouseDetailModel skips
 * the field step.
 */
package com.obvodor.app.house.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseDetailModel_Factory implements Factory<HouseDetailModel> {
  /**
   * The repository-manager provider feeds the constructor, while the other two providers feed only
   * the fields set after construction.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HouseDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HouseDetailModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static HouseDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first, so neither injected field is available inside it.
    HouseDetailModel instance = new HouseDetailModel(repositoryManagerProvider.get());
    HouseDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HouseDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers and does no lookup until get() is called.
   */
  public static HouseDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HouseDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model has null mGson and mApplication because no injection runs.
   */
  public static HouseDetailModel newHouseDetailModel(IRepositoryManager repositoryManager) {
    return new HouseDetailModel(repositoryManager);
  }
}
