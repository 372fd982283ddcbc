/*
 * Dagger factory for CertificationDetailModel. It constructs the model with the repository
 * manager, then uses CertificationDetailModel_MembersInjector's static setters to fill Gson and
 * Application. Each get() returns a new model built from the current provider values.
 */
package com.obvodor.app.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Factory, this is what the component calls whenever a CertificationDetailModel is needed.
 */
public final class CertificationDetailModel_Factory implements Factory<CertificationDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CertificationDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CertificationDetailModel get() {
    // get() and the static builder share one path, so construction order is defined in one place.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CertificationDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs before the setters, so mGson and mApplication are unset during
    // construction.
    CertificationDetailModel instance = new CertificationDetailModel(repositoryManagerProvider.get());
    CertificationDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CertificationDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CertificationDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CertificationDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path: the model it returns has no Gson or Application until they are injected
   * separately.
   */
  public static CertificationDetailModel newCertificationDetailModel(
      IRepositoryManager repositoryManager) {
    return new CertificationDetailModel(repositoryManager);
  }
}
