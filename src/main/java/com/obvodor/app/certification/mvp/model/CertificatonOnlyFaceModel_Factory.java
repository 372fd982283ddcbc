package com.obvodor.app.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates CertificatonOnlyFaceModel through its constructor, then fills Gson and Application
 * through the field injector.
 */
public final class CertificatonOnlyFaceModel_Factory implements Factory<CertificatonOnlyFaceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CertificatonOnlyFaceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CertificatonOnlyFaceModel get() {
    // Returns a new instance on each call; reuse comes only from the enclosing scope.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CertificatonOnlyFaceModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Fields are set only after the constructor returns, so they are null inside the constructor.
    CertificatonOnlyFaceModel instance = new CertificatonOnlyFaceModel(repositoryManagerProvider.get());
    CertificatonOnlyFaceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CertificatonOnlyFaceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CertificatonOnlyFaceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CertificatonOnlyFaceModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CertificatonOnlyFaceModel newCertificatonOnlyFaceModel(
      IRepositoryManager repositoryManager) {
    return new CertificatonOnlyFaceModel(repositoryManager);
  }
}
