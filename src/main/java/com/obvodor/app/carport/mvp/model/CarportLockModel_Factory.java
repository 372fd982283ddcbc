/*
 * Creates CarportLockModel instances for Dagger. The constructor gets the repository manager, and
 * then the Gson and Application fields are set through CarportLockModel_MembersInjector. Each
 * get() call goes to provideInstance, which reads all three providers again and returns a new
 * model. create only wires up the providers, while newCarportLockModel builds a model with no
 * field injection.
 */
package com.obvodor.app.carport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarportLockModel_Factory implements Factory<CarportLockModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CarportLockModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CarportLockModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CarportLockModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes before field injection, so both fields are still null while the
    // constructor body runs.
    CarportLockModel instance = new CarportLockModel(repositoryManagerProvider.get());
    CarportLockModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CarportLockModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CarportLockModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CarportLockModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, so mGson and mApplication stay null until a members injector
   * fills them.
   */
  public static CarportLockModel newCarportLockModel(IRepositoryManager repositoryManager) {
    return new CarportLockModel(repositoryManager);
  }
}
