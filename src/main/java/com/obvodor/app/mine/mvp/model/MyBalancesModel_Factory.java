/*
 * Creates MyBalancesModel objects for the dependency graph: the repository manager goes through
 * the constructor, and the Gson and Application fields are then written through
 * MyBalancesModel_MembersInjector. No instance is cached here, so every get() queries the three
 * providers again and hands back a new model.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyBalancesModel_Factory implements Factory<MyBalancesModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyBalancesModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyBalancesModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyBalancesModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Field writes can only follow construction, so the constructor runs first, then Gson, then
    // Application.
    MyBalancesModel instance = new MyBalancesModel(repositoryManagerProvider.get());
    MyBalancesModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyBalancesModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // Captures the providers only; none of them is asked for a value at this point.
  public static MyBalancesModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyBalancesModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Skips field injection entirely, so the returned model has null mGson and mApplication.
  public static MyBalancesModel newMyBalancesModel(IRepositoryManager repositoryManager) {
    return new MyBalancesModel(repositoryManager);
  }
}
