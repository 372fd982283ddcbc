/*
 * Assigns the Gson and Application fields of a BindCardModel that already exists. The static
 * setters write the package-private fields directly, which requires this class to be in the
 * model's package. injectMembers gets a value from each provider and hands it to the matching
 * setter.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindCardModel_MembersInjector implements MembersInjector<BindCardModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BindCardModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BindCardModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BindCardModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Providers are asked again on every call, so injecting twice overwrites both fields with the
   * latest provided values.
   */
  @Override
  public void injectMembers(BindCardModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(BindCardModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BindCardModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
