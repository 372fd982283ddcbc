/*
 * Dagger factory that builds CertificationCollectionFaceModel in two steps. The repository manager
 * goes in through the constructor, then Gson and Application are set through the members
 * injector's static setters. Each get() call draws fresh values from the three providers and
 * returns a new model, and the factory keeps no instance of its own.
 */
package com.obvodor.app.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory, so the component can call get() whenever a CertificationCollectionFaceModel
 * is needed.
 */
public final class CertificationCollectionFaceModel_Factory implements Factory<CertificationCollectionFaceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CertificationCollectionFaceModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CertificationCollectionFaceModel get() {
    // Delegates to the static builder, so component code and get() go through one construction
    // path.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CertificationCollectionFaceModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The fields are assigned only after the constructor returns, so the constructor must not use
    // mGson or mApplication.
    CertificationCollectionFaceModel instance = new CertificationCollectionFaceModel(repositoryManagerProvider.get());
    CertificationCollectionFaceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CertificationCollectionFaceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point the component uses to wrap its providers. Values are pulled later, on each
   * get().
   */
  public static CertificationCollectionFaceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CertificationCollectionFaceModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model has null mGson and mApplication until something
   * injects them.
   */
  public static CertificationCollectionFaceModel newCertificationCollectionFaceModel(
      IRepositoryManager repositoryManager) {
    return new CertificationCollectionFaceModel(repositoryManager);
  }
}
