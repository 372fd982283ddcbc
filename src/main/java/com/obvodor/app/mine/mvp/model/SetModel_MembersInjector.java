/*
 * Injects the Gson and Application fields of a SetModel that already exists. Each injectMembers
 * call draws a fresh get() from both providers, so whether instances are shared depends on how the
 * providers are bound. SetModel_Factory reuses the static setters.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetModel_MembersInjector implements MembersInjector<SetModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SetModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SetModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SetModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SetModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SetModel instance, Gson mGson) {
    // A null argument is stored as is; nothing here checks it.
    instance.mGson = mGson;
  }

  public static void injectMApplication(SetModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
