/*
 * Sets the injected fields of an existing NewParkingSpaceModel. injectMembers reads one value from
 * each provider and hands them to the static setters, which NewParkingSpaceModel_Factory also
 * calls directly right after construction.
 */
package com.obvodor.app.carport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewParkingSpaceModel_MembersInjector implements MembersInjector<NewParkingSpaceModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewParkingSpaceModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NewParkingSpaceModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new NewParkingSpaceModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(NewParkingSpaceModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which works because this class is in
   * NewParkingSpaceModel's package.
   */
  public static void injectMGson(NewParkingSpaceModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      NewParkingSpaceModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
