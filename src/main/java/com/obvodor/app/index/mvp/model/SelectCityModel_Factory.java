/*
 * Produces SelectCityModel instances from three providers: repository manager, Gson and
 * Application. get forwards them to provideInstance. provideInstance constructs the model with the
 * manager and then injects Gson and Application through SelectCityModel_MembersInjector. The
 * providers are read on each get call and a new model is returned every time.
 */
package com.obvodor.app.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCityModel_Factory implements Factory<SelectCityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectCityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SelectCityModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SelectCityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction must come first, because the static setters below need an existing instance.
    SelectCityModel instance = new SelectCityModel(repositoryManagerProvider.get());
    SelectCityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // Application is set last; after this the model's fields are no longer null.
    SelectCityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SelectCityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Only stores the providers for later get calls.
    return new SelectCityModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves mGson and mApplication unset, unlike get.
   */
  public static SelectCityModel newSelectCityModel(IRepositoryManager repositoryManager) {
    return new SelectCityModel(repositoryManager);
  }
}
