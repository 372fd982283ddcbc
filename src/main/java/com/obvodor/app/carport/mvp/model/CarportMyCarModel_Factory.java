/*
 * Creates CarportMyCarModel instances for Dagger. The constructor receives the repository manager,
 * and then CarportMyCarModel_MembersInjector sets the Gson and Application fields. get() goes
 * through provideInstance, so every call reads the providers again and returns a new model. create
 * only holds the three providers, and newCarportMyCarModel builds the model without field
 * injection.
 */
package com.obvodor.app.carport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarportMyCarModel_Factory implements Factory<CarportMyCarModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CarportMyCarModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CarportMyCarModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CarportMyCarModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first, and the fields are injected only after it returns.
    CarportMyCarModel instance = new CarportMyCarModel(repositoryManagerProvider.get());
    CarportMyCarModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CarportMyCarModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CarportMyCarModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CarportMyCarModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Field injection is skipped, so both injected fields remain null on the returned model.
   */
  public static CarportMyCarModel newCarportMyCarModel(IRepositoryManager repositoryManager) {
    return new CarportMyCarModel(repositoryManager);
  }
}
