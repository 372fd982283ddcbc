/*
 * Sets the Gson and Application fields of a TuanyouWebViewModel directly, which works only because
 * those fields are package-private and this class shares their package. injectMembers draws from
 * the providers, while the static setters take values the caller has already fetched.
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
public final class TuanyouWebViewModel_MembersInjector implements MembersInjector<TuanyouWebViewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TuanyouWebViewModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TuanyouWebViewModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TuanyouWebViewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Fetches a new value from each provider on every call, so the injected objects are shared only
   * if the providers return the same instances.
   */
  @Override
  public void injectMembers(TuanyouWebViewModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(TuanyouWebViewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TuanyouWebViewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
