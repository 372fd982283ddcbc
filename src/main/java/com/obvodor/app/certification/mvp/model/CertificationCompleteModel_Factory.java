/*
 * Dagger factory for CertificationCompleteModel. get() calls the constructor with the repository
 * manager, then sets Gson and Application through CertificationCompleteModel_MembersInjector.
 * Every get() draws from the providers again and returns a new model, because this class holds
 * providers only.
 */
package com.obvodor.app.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertificationCompleteModel_Factory implements Factory<CertificationCompleteModel> {
  /**
   * Providers are kept rather than values, so dependencies are resolved on each get(), not when
   * the factory is created.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CertificationCompleteModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CertificationCompleteModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CertificationCompleteModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes before field injection, so mGson and mApplication are null while the
    // constructor runs.
    CertificationCompleteModel instance = new CertificationCompleteModel(repositoryManagerProvider.get());
    CertificationCompleteModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CertificationCompleteModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Used by the component to create the factory from its providers. Nothing is built until get()
   * is called.
   */
  public static CertificationCompleteModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CertificationCompleteModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model through the constructor only, so the injected fields stay null on the result.
   */
  public static CertificationCompleteModel newCertificationCompleteModel(
      IRepositoryManager repositoryManager) {
    return new CertificationCompleteModel(repositoryManager);
  }
}
