/*
 * Sets mGson and mApplication on an existing NeighborTagCodeModel. The static setters write the
 * fields directly, and NeighborTagCodeModel_Factory also calls them after construction.
 * injectMembers takes one value from each stored provider and routes it through those setters.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NeighborTagCodeModel_MembersInjector implements MembersInjector<NeighborTagCodeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NeighborTagCodeModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NeighborTagCodeModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NeighborTagCodeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(NeighborTagCodeModel instance) {
    // Providers are queried at injection time, so each call may yield different instances when
    // they are unscoped; Gson is always set before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(NeighborTagCodeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(NeighborTagCodeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
