/*
 * Supplies GuardModel instances from three providers. get() and provideInstance build a model with
 * the repository manager, then set its Gson and Application fields through
 * GuardModel_MembersInjector. create() only wraps the providers, and newGuardModel builds a model
 * with no field injection.
 */
package com.obvodor.app.guard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuardModel_Factory implements Factory<GuardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GuardModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GuardModel get() {
    // Every call builds a new instance; this class keeps no cached model.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static GuardModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes first because the fields can only be written on an existing object; the
    // providers are read in the order repository manager, Gson, Application.
    GuardModel instance = new GuardModel(repositoryManagerProvider.get());
    GuardModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    GuardModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GuardModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GuardModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, so mGson and mApplication stay null until they are injected
   * separately, for example through GuardModel_MembersInjector.injectMembers.
   */
  public static GuardModel newGuardModel(IRepositoryManager repositoryManager) {
    return new GuardModel(repositoryManager);
  }
}
