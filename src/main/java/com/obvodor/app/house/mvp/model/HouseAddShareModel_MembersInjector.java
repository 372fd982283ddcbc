/*
 * Sets the Gson and Application fields on an already constructed HouseAddShareModel. It does this
 * either from its two providers through injectMembers or directly through the static helpers that
 * the factory calls.
 */
package com.obvodor.app.house.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseAddShareModel_MembersInjector implements MembersInjector<HouseAddShareModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HouseAddShareModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HouseAddShareModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HouseAddShareModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HouseAddShareModel instance) {
    // Each call takes one value from each provider, Gson first and then Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(HouseAddShareModel instance, Gson mGson) {
    // Assigns the field directly, which works only because the field is package-private and this
    // class is in the same package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(HouseAddShareModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
