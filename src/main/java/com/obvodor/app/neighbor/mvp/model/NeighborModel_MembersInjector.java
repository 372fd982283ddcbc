/*
 * Fills the Gson and Application fields of an existing NeighborModel. The constructor or create
 * stores two providers, and injectMembers draws one value from each and passes it to the static
 * setters. Callers that already hold the values can use those setters directly.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NeighborModel_MembersInjector implements MembersInjector<NeighborModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NeighborModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NeighborModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NeighborModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(NeighborModel instance) {
    // Values are fetched on every injectMembers call, not when the injector is built, so unscoped
    // providers may give each model its own Gson.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(NeighborModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(NeighborModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
