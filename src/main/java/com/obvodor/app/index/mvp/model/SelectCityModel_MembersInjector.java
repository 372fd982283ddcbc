/*
 * Fills the two injected fields of a SelectCityModel. injectMembers gets the values from its
 * stored providers. SelectCityModel_Factory calls the static injectMGson and injectMApplication
 * with values it has already read. The direct field access depends on the fields being
 * package-private and in this package.
 */
package com.obvodor.app.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCityModel_MembersInjector implements MembersInjector<SelectCityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectCityModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SelectCityModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SelectCityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SelectCityModel instance) {
    // Each provider is asked once per injection, in the order Gson then Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SelectCityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Stores the reference as given, so null is accepted.
   */
  public static void injectMApplication(SelectCityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
