/*
 * Fills CarportMyCarModel's Gson and Application fields from providers. injectMembers fetches one
 * value from each provider and writes it through a static helper. The helpers set the
 * package-private fields directly, and CarportMyCarModel_Factory reuses them after construction.
 */
package com.obvodor.app.carport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarportMyCarModel_MembersInjector implements MembersInjector<CarportMyCarModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CarportMyCarModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CarportMyCarModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CarportMyCarModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CarportMyCarModel instance) {
    // Both providers are queried on every call, and Gson is written before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CarportMyCarModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CarportMyCarModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
