package com.obvodor.app.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes Gson and Application into an existing CertificatonOnlyFaceModel; the two fields are
 * independent.
 */
public final class CertificatonOnlyFaceModel_MembersInjector implements MembersInjector<CertificatonOnlyFaceModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CertificatonOnlyFaceModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CertificatonOnlyFaceModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CertificatonOnlyFaceModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CertificatonOnlyFaceModel instance) {
    // Each injection reads the providers again, so repeating it can swap in new objects.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CertificatonOnlyFaceModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CertificatonOnlyFaceModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
