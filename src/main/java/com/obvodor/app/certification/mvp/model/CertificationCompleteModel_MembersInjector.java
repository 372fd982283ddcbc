/*
 * Sets the Gson and Application fields on an already built CertificationCompleteModel.
 * injectMembers reads both providers and passes the values to static setters that the factory also
 * calls directly.
 */
package com.obvodor.app.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificationCompleteModel_MembersInjector implements MembersInjector<CertificationCompleteModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CertificationCompleteModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CertificationCompleteModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CertificationCompleteModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CertificationCompleteModel instance) {
    // Both fields are set on each call, so a second injection replaces the earlier references.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field write, which works only because the model's field is package-private and this
   * class shares its package.
   */
  public static void injectMGson(CertificationCompleteModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CertificationCompleteModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
