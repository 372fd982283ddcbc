/*
 * Fills mGson and mApplication on an existing HouseServiceChargeModel. injectMembers takes one
 * value from each provider per call and hands it to the static setters, which the factory also
 * calls right after construction.
 */
package com.obvodor.app.house.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseServiceChargeModel_MembersInjector implements MembersInjector<HouseServiceChargeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HouseServiceChargeModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HouseServiceChargeModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HouseServiceChargeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HouseServiceChargeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-visible field directly, so the field in HouseServiceChargeModel must not
   * become private; an existing value is simply overwritten.
   */
  public static void injectMGson(HouseServiceChargeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HouseServiceChargeModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
