/*
 * Fills the injected Gson and Application fields of an existing CertificationCollectionFaceModel.
 * injectMembers takes one value from each provider and passes it to the static setters, and the
 * factory calls those same setters directly after construction.
 */
package com.obvodor.app.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificationCollectionFaceModel_MembersInjector implements MembersInjector<CertificationCollectionFaceModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CertificationCollectionFaceModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CertificationCollectionFaceModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CertificationCollectionFaceModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CertificationCollectionFaceModel instance) {
    // The provider values are read at call time, so each injection may receive the providers'
    // current instances.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class has to stay in the model's package.
   */
  public static void injectMGson(CertificationCollectionFaceModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CertificationCollectionFaceModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
