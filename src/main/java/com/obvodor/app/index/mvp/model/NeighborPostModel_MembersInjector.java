/*
 * Sets the Gson and Application fields on a NeighborPostModel that already exists. The instance
 * method reads both values from stored providers. The static setters accept values directly and
 * are what NeighborPostModel_Factory calls after constructing the model. These writes rely on the
 * fields being package-private in the same package.
 */
package com.obvodor.app.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NeighborPostModel_MembersInjector implements MembersInjector<NeighborPostModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NeighborPostModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NeighborPostModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new NeighborPostModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(NeighborPostModel instance) {
    // One provider get per field per call, so repeated injection may give new values if the
    // providers return new objects.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(NeighborPostModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Overwrites any value already present, including the one onDestroy cleared.
   */
  public static void injectMApplication(NeighborPostModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
