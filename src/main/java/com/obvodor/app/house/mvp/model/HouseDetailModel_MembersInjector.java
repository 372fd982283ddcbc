/*
 * Sets the Gson and Application fields on an existing HouseDetailModel. It does this either from
 * its providers via injectMembers or from explicit values through the static helpers used by the
 * factory.
 */
package com.obvodor.app.house.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseDetailModel_MembersInjector implements MembersInjector<HouseDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HouseDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HouseDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HouseDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HouseDetailModel instance) {
    // Each injection draws a fresh value from each provider, Gson before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(HouseDetailModel instance, Gson mGson) {
    // Writes the package-private field directly, which requires this class to share the model's
    // package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(HouseDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
