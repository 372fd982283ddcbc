/*
 * Sets the Gson and Application fields of an existing ReSetPayPasswordModel. injectMembers takes
 * the values from its stored providers, and the static helpers accept them as arguments for the
 * factory.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReSetPayPasswordModel_MembersInjector implements MembersInjector<ReSetPayPasswordModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ReSetPayPasswordModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ReSetPayPasswordModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ReSetPayPasswordModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ReSetPayPasswordModel instance) {
    // Both providers are asked again on every call, and both fields are overwritten, Gson before
    // Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly. This works because mGson has no access modifier and this class
   * shares its package.
   */
  public static void injectMGson(ReSetPayPasswordModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ReSetPayPasswordModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
