/*
 * Creates TalentModel instances for Dagger by calling the constructor with the repository manager
 * and then setting the Gson and Application fields through TalentModel_MembersInjector. get hands
 * the three providers to provideInstance, which reads each one once per call, so every get yields
 * a new, fully injected instance. create wraps the providers in a factory, and newTalentModel
 * builds without field injection.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TalentModel_Factory implements Factory<TalentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TalentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TalentModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static TalentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first because the injector setters need a live instance to write into.
    TalentModel instance = new TalentModel(repositoryManagerProvider.get());
    TalentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TalentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TalentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TalentModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, so mGson and mApplication stay null until set elsewhere.
   */
  public static TalentModel newTalentModel(IRepositoryManager repositoryManager) {
    return new TalentModel(repositoryManager);
  }
}
