/*
 * Creates CarportManagerListModel instances for Dagger in two steps. First it calls the
 * constructor with the repository manager, then it sets the Gson and Application fields through
 * CarportManagerListModel_MembersInjector. get() delegates to provideInstance, which reads each
 * provider again and returns a new model every time. create only stores the providers, and
 * newCarportManagerListModel builds a model without field injection.
 */
package com.obvodor.app.carport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarportManagerListModel_Factory implements Factory<CarportManagerListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CarportManagerListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CarportManagerListModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CarportManagerListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor must run before the static injectors can write to the instance, so the
    // injected fields are null during construction.
    CarportManagerListModel instance = new CarportManagerListModel(repositoryManagerProvider.get());
    CarportManagerListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CarportManagerListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CarportManagerListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CarportManagerListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Field injection is skipped here, so a model built this way has null mGson and mApplication
   * until members are injected.
   */
  public static CarportManagerListModel newCarportManagerListModel(
      IRepositoryManager repositoryManager) {
    return new CarportManagerListModel(repositoryManager);
  }
}
