/*
 * Creates HouseServiceChargeModel objects for Dagger. get passes the repository manager to the
 * constructor and then sets mGson and mApplication through
 * HouseServiceChargeModel_MembersInjector, in that order. The three providers are stored once and
 * queried again on every get, so each call yields a new model built from whatever the providers
 * return at that moment.
 */
package com.obvodor.app.house.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseServiceChargeModel_Factory implements Factory<HouseServiceChargeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HouseServiceChargeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HouseServiceChargeModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Field injection follows construction, so neither field is set by this path while the
   * HouseServiceChargeModel constructor runs.
   */
  public static HouseServiceChargeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    HouseServiceChargeModel instance =
        new HouseServiceChargeModel(repositoryManagerProvider.get());
    HouseServiceChargeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HouseServiceChargeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is asked for a value until get is called.
   */
  public static HouseServiceChargeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HouseServiceChargeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model with the repository manager only, so its Gson and Application fields stay
   * unset until an injector fills them.
   */
  public static HouseServiceChargeModel newHouseServiceChargeModel(
      IRepositoryManager repositoryManager) {
    return new HouseServiceChargeModel(repositoryManager);
  }
}
