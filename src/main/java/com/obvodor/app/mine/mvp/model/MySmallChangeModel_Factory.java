/*
 * A Dagger Factory for MySmallChangeModel. get delegates to provideInstance, which calls the
 * constructor with the repository manager and then sets the Gson and Application fields through
 * MySmallChangeModel_MembersInjector. The factory keeps no instance, so each get builds a new
 * model.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MySmallChangeModel_Factory implements Factory<MySmallChangeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MySmallChangeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MySmallChangeModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MySmallChangeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The object must exist before the injector can write into it. Each provider's get is called
    // once per model, in the order repository manager, Gson, Application.
    MySmallChangeModel instance =
        new MySmallChangeModel(repositoryManagerProvider.get());
    MySmallChangeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MySmallChangeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * A static shortcut that behaves the same as calling the constructor with the same three
   * providers.
   */
  public static MySmallChangeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MySmallChangeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model through the constructor only. mGson and mApplication stay null until
   * something injects them, for example MySmallChangeModel_MembersInjector.injectMembers.
   */
  public static MySmallChangeModel newMySmallChangeModel(IRepositoryManager repositoryManager) {
    return new MySmallChangeModel(repositoryManager);
  }
}
