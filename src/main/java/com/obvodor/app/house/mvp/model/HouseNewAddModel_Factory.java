/*
 * Creates HouseNewAddModel objects for Dagger in two steps: the constructor receives the
 * repository manager, and then mGson and mApplication are set through
 * HouseNewAddModel_MembersInjector. create and the constructor only store the three providers, and
 * nothing is fetched until get runs. Each get builds a fresh model.
 */
package com.obvodor.app.house.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseNewAddModel_Factory implements Factory<HouseNewAddModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HouseNewAddModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HouseNewAddModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The fields are assigned only after the constructor returns, so the HouseNewAddModel
   * constructor cannot rely on mGson or mApplication.
   */
  public static HouseNewAddModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    HouseNewAddModel instance = new HouseNewAddModel(repositoryManagerProvider.get());
    HouseNewAddModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HouseNewAddModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HouseNewAddModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HouseNewAddModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely, leaving mGson and mApplication for a later injector call.
   */
  public static HouseNewAddModel newHouseNewAddModel(IRepositoryManager repositoryManager) {
    return new HouseNewAddModel(repositoryManager);
  }
}
