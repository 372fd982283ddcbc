/*
 * Sets the two field-injected dependencies of HouseNewAddModel. injectMembers reads each provider
 * once per call, so an unscoped provider gives every injected instance its own objects. The static
 * setters assign the fields directly and are shared with the factory.
 */
package com.obvodor.app.house.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseNewAddModel_MembersInjector implements MembersInjector<HouseNewAddModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HouseNewAddModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HouseNewAddModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HouseNewAddModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HouseNewAddModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This is a plain assignment that needs field access, so mGson in HouseNewAddModel must not
   * become private.
   */
  public static void injectMGson(HouseNewAddModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HouseNewAddModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
