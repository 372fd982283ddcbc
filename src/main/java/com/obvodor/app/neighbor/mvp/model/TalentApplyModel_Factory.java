/*
 * Creates TalentApplyModel instances for Dagger. The repository manager goes to the constructor,
 * and the Gson and Application fields are then set through TalentApplyModel_MembersInjector.
 * Construction must come first because field injection writes into an existing instance. get
 * delegates to provideInstance, which reads each of the three providers once per call.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TalentApplyModel_Factory implements Factory<TalentApplyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TalentApplyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TalentApplyModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static TalentApplyModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Each call builds a new instance; any reuse is up to whoever holds this factory.
    TalentApplyModel instance = new TalentApplyModel(repositoryManagerProvider.get());
    TalentApplyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TalentApplyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TalentApplyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TalentApplyModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so mGson and mApplication stay null until they are assigned separately.
   */
  public static TalentApplyModel newTalentApplyModel(IRepositoryManager repositoryManager) {
    return new TalentApplyModel(repositoryManager);
  }
}
