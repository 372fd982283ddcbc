/*
 * Creates NewParkingSpaceModel instances for the injection graph. get() calls the constructor with
 * the repository manager, then fills mGson and mApplication through
 * NewParkingSpaceModel_MembersInjector. The providers are only queried when an instance is built,
 * so each get() asks them afresh.
 */
package com.obvodor.app.carport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewParkingSpaceModel_Factory implements Factory<NewParkingSpaceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewParkingSpaceModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NewParkingSpaceModel get() {
    // Delegates to the static provideInstance, which can also be called with providers directly,
    // without a factory object.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static NewParkingSpaceModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction has to come first because the injected fields belong to the object it creates;
    // field injection then runs on the finished instance.
    NewParkingSpaceModel instance =
        new NewParkingSpaceModel(repositoryManagerProvider.get());
    NewParkingSpaceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NewParkingSpaceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static NewParkingSpaceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NewParkingSpaceModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so mGson and mApplication stay null unless set separately; the
   * request methods still work because they read neither field.
   */
  public static NewParkingSpaceModel newNewParkingSpaceModel(
      IRepositoryManager repositoryManager) {
    return new NewParkingSpaceModel(repositoryManager);
  }
}
