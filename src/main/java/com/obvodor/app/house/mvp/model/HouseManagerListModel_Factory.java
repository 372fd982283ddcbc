/*
 * Builds HouseManagerListModel objects for Dagger. get pulls a repository manager, a Gson and an
 * Application from the three stored providers, constructs the model with the manager, and then
 * sets the two remaining fields through HouseManagerListModel_MembersInjector. The providers are
 * asked again on every get, and a new model is returned each time.
 */
package com.obvodor.app.house.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseManagerListModel_Factory implements Factory<HouseManagerListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HouseManagerListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HouseManagerListModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Construction comes before field injection, so this path has not yet set mGson and mApplication
   * while the HouseManagerListModel constructor runs.
   */
  public static HouseManagerListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    HouseManagerListModel instance =
        new HouseManagerListModel(repositoryManagerProvider.get());
    HouseManagerListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HouseManagerListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is fetched from them until get is called.
   */
  public static HouseManagerListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HouseManagerListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Uses the repository manager alone, so mGson and mApplication stay unset unless an injector
   * fills them later.
   */
  public static HouseManagerListModel newHouseManagerListModel(IRepositoryManager repositoryManager) {
    return new HouseManagerListModel(repositoryManager);
  }
}
