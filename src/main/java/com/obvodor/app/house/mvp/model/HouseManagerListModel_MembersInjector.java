/*
 * Fills the mGson and mApplication fields of an already built HouseManagerListModel from two
 * providers. injectMembers fetches both values once per call and passes them to the static
 * setters, which the factory also calls directly after construction.
 */
package com.obvodor.app.house.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseManagerListModel_MembersInjector implements MembersInjector<HouseManagerListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HouseManagerListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HouseManagerListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HouseManagerListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HouseManagerListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, so HouseManagerListModel.mGson must stay visible to this package;
   * any earlier value is overwritten, and a null argument is stored as is.
   */
  public static void injectMGson(HouseManagerListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HouseManagerListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
