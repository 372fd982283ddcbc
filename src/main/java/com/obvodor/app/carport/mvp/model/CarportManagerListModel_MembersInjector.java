/*
 * Writes CarportManagerListModel's injected Gson and Application fields. injectMembers reads both
 * providers and passes the values to the static helpers. Those helpers assign the package-private
 * fields directly, and CarportManagerListModel_Factory calls them after construction.
 */
package com.obvodor.app.carport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarportManagerListModel_MembersInjector implements MembersInjector<CarportManagerListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CarportManagerListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CarportManagerListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CarportManagerListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CarportManagerListModel instance) {
    // The Gson field is set before the Application field. Each call takes fresh values from the
    // providers.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CarportManagerListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CarportManagerListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
