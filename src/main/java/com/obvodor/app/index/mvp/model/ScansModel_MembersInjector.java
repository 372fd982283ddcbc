/*
 * Writes Gson and Application into a ScansModel's package-private fields. injectMembers pulls both
 * values from the providers given at creation. The static setters take values from the caller;
 * ScansModel_Factory uses them right after construction.
 */
package com.obvodor.app.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScansModel_MembersInjector implements MembersInjector<ScansModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ScansModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ScansModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ScansModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ScansModel instance) {
    // Both fields are filled on each call, Gson first, then Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ScansModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * No null check here; whatever value is passed is stored as it is.
   */
  public static void injectMApplication(ScansModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
