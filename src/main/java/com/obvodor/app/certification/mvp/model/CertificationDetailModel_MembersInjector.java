package com.obvodor.app.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the field-injected Gson and Application of a CertificationDetailModel that already exists;
 * constructor arguments are not handled here.
 */
public final class CertificationDetailModel_MembersInjector implements MembersInjector<CertificationDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CertificationDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CertificationDetailModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CertificationDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CertificationDetailModel instance) {
    // Each call asks its provider again, so whether the instance is shared depends on the
    // provider's scope.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Static so a factory can inject without building an injector; it writes the package-visible
   * field directly.
   */
  public static void injectMGson(CertificationDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CertificationDetailModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
