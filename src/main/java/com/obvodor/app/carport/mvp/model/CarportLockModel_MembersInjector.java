/*
 * Fills CarportLockModel's injected fields from providers. injectMembers fetches a Gson and an
 * Application and writes each one through its static helper. The helpers assign the
 * package-private fields directly, which needs this class to share the model's package.
 * CarportLockModel_Factory calls them too.
 */
package com.obvodor.app.carport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarportLockModel_MembersInjector implements MembersInjector<CarportLockModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CarportLockModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CarportLockModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CarportLockModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CarportLockModel instance) {
    // Each call reads the providers again, so whether instances share the same Gson or Application
    // depends on how those providers are bound.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CarportLockModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CarportLockModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
