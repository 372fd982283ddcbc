/*
 * This Dagger Factory produces a LaboratoryModel from three providers. get() passes the repository
 * manager into the constructor, then sets the Gson and Application fields with the members
 * injector's static setters. Every get() builds a fresh model, because this factory stores no
 * instance.
 */
package com.obvodor.app.aboratory.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaboratoryModel_Factory implements Factory<LaboratoryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LaboratoryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LaboratoryModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static LaboratoryModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    LaboratoryModel instance = new LaboratoryModel(repositoryManagerProvider.get());
    // The fields are written only after construction, so they are null while the constructor runs.
    LaboratoryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LaboratoryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LaboratoryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LaboratoryModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This creates a model with no field injection, so mGson and mApplication remain null until they
   * are set.
   */
  public static LaboratoryModel newLaboratoryModel(IRepositoryManager repositoryManager) {
    return new LaboratoryModel(repositoryManager);
  }
}
