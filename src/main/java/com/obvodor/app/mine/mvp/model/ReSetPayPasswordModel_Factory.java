/*
 * A Dagger Factory for ReSetPayPasswordModel. get hands the stored providers to provideInstance,
 * which builds the model with the repository manager and then sets mGson and mApplication through
 * ReSetPayPasswordModel_MembersInjector. No instance is kept here, so each get creates a new
 * model.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReSetPayPasswordModel_Factory implements Factory<ReSetPayPasswordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ReSetPayPasswordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ReSetPayPasswordModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ReSetPayPasswordModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor must run before the field helpers can write into the object. Each provider
    // is asked once per model, in the order repository manager, Gson, Application.
    ReSetPayPasswordModel instance =
        new ReSetPayPasswordModel(repositoryManagerProvider.get());
    ReSetPayPasswordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ReSetPayPasswordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * A static counterpart to the constructor that takes the same three providers.
   */
  public static ReSetPayPasswordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ReSetPayPasswordModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection, so mGson and mApplication are null until injected
   * afterwards.
   */
  public static ReSetPayPasswordModel newReSetPayPasswordModel(
      IRepositoryManager repositoryManager) {
    return new ReSetPayPasswordModel(repositoryManager);
  }
}
