/*
 * Writes GuardModel's injected fields: injectMembers reads Gson and the Application from its
 * providers and passes each to a static setter. GuardModel_Factory also calls those setters
 * directly.
 */
package com.obvodor.app.guard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuardModel_MembersInjector implements MembersInjector<GuardModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GuardModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<GuardModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new GuardModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(GuardModel instance) {
    // Each call asks the providers again and assigns whatever instance they return at that moment.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, which works because mGson and mApplication have package access and
   * this class sits in GuardModel's package.
   */
  public static void injectMGson(GuardModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(GuardModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
