package com.obvodor.app.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Constructor injection then field injection for CertificationFaceSucModel; a new object comes
 * from every get().
 */
public final class CertificationFaceSucModel_Factory implements Factory<CertificationFaceSucModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CertificationFaceSucModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CertificationFaceSucModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CertificationFaceSucModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The repository manager must be ready before construction because every request goes through
    // mRepositoryManager.
    CertificationFaceSucModel instance = new CertificationFaceSucModel(repositoryManagerProvider.get());
    CertificationFaceSucModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // After this the model is complete; its request methods use only the repository manager and
    // the login state.
    CertificationFaceSucModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CertificationFaceSucModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CertificationFaceSucModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Bypasses field injection, leaving mGson and mApplication null.
   */
  public static CertificationFaceSucModel newCertificationFaceSucModel(
      IRepositoryManager repositoryManager) {
    return new CertificationFaceSucModel(repositoryManager);
  }
}
