/*
 * Writes Gson and Application values into a TBSWebViewModel's package-private fields, which is why
 * it sits in the model's own package. The instance form draws from its providers on each
 * injectMembers call, while the static setters let the factory pass values it has already fetched.
 */
package com.obvodor.app.webviewmanager.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A MembersInjector implementation. Objects instantiated by Dagger will have their inject method
 * invoked, thus populating @Inject fields.
 */
public final class TBSWebViewModel_MembersInjector implements MembersInjector<TBSWebViewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TBSWebViewModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TBSWebViewModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TBSWebViewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Pulls a new value from each provider on every call, so two models only share a Gson or
   * Application if the providers hand back the same object.
   */
  @Override
  public void injectMembers(TBSWebViewModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(TBSWebViewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TBSWebViewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
