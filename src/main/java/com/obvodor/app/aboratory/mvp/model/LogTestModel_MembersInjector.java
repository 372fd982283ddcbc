/*
 * This fills the injected fields of a LogTestModel that already exists. injectMembers reads a Gson
 * and an Application from its providers and writes them through the two static setters, and the
 * Factory calls those setters directly after construction. The target fields are package-private,
 * which is why this class sits in the same package.
 */
package com.obvodor.app.aboratory.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogTestModel_MembersInjector implements MembersInjector<LogTestModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LogTestModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LogTestModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LogTestModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LogTestModel instance) {
    // Both providers are queried on every injection, and Gson is written before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LogTestModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LogTestModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
