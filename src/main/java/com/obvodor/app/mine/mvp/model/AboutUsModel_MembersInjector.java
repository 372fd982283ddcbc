/*
 * Fills in the Gson and Application fields of an AboutUsModel that already exists. The static
 * setters write the package-private fields directly, which is why this class lives in the model's
 * package. injectMembers resolves both providers and passes the results to those setters one after
 * the other.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsModel_MembersInjector implements MembersInjector<AboutUsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AboutUsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AboutUsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AboutUsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call asks both providers again, so injecting the same instance twice replaces both fields
   * with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(AboutUsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AboutUsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AboutUsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
