/*
 * Assigns the Gson and Application fields on a CollectIndexModel that already exists. The static
 * setters write the package-private fields directly, which is why this class sits in the model's
 * package. injectMembers resolves both providers and passes each value to the matching setter.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectIndexModel_MembersInjector implements MembersInjector<CollectIndexModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CollectIndexModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CollectIndexModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CollectIndexModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * The providers are queried on every call, so a second injection overwrites both fields with
   * whatever they return at that moment.
   */
  @Override
  public void injectMembers(CollectIndexModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CollectIndexModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CollectIndexModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
