/*
 * Supplies HouseAddShareModel instances to Dagger. get() builds a fresh model from the
 * repository-manager provider and then fills its Gson and Application fields through the static
 * helpers on HouseAddShareModel_MembersInjector. create() wires a factory from three providers,
 * and newHouseAddShareModel() is a constructor-only path.
 */
package com.obvodor.app.house.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseAddShareModel_Factory implements Factory<HouseAddShareModel> {
  /**
   * Every provider is asked for a value on each get(), so whether callers share one object depends
   * on how that provider is bound.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HouseAddShareModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HouseAddShareModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static HouseAddShareModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first and the fields are set second, so mGson and mApplication are
    // still null while the constructor runs.
    HouseAddShareModel instance = new HouseAddShareModel(repositoryManagerProvider.get());
    HouseAddShareModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HouseAddShareModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HouseAddShareModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HouseAddShareModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model keeps mGson and mApplication null.
   */
  public static HouseAddShareModel newHouseAddShareModel(IRepositoryManager repositoryManager) {
    return new HouseAddShareModel(repositoryManager);
  }
}
