package com.obvodor.app.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CertificationFaceModel in two steps: the constructor gets the repository manager, then
 * the field injector sets Gson and Application.
 */
public final class CertificationFaceModel_Factory implements Factory<CertificationFaceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CertificationFaceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CertificationFaceModel get() {
    // Each get() builds a new instance; any sharing comes from the scoped component around this
    // factory.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CertificationFaceModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first, so the constructor body cannot use mGson or mApplication; they
    // are still null there.
    CertificationFaceModel instance = new CertificationFaceModel(repositoryManagerProvider.get());
    CertificationFaceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CertificationFaceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CertificationFaceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CertificationFaceModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only calls the constructor; a caller using this must inject the fields itself or they stay
   * null.
   */
  public static CertificationFaceModel newCertificationFaceModel(
      IRepositoryManager repositoryManager) {
    return new CertificationFaceModel(repositoryManager);
  }
}
