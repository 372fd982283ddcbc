/*
 * This writes the injected fields into an EnvironmentSwichModel that has already been constructed.
 * injectMembers pulls a Gson and an Application from the providers and passes them to the two
 * static setters, and the Factory calls those same setters right after it builds a model. The
 * fields are package-private, which is why this class lives in the model's package.
 */
package com.obvodor.app.aboratory.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnvironmentSwichModel_MembersInjector implements MembersInjector<EnvironmentSwichModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EnvironmentSwichModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EnvironmentSwichModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EnvironmentSwichModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(EnvironmentSwichModel instance) {
    // Both providers are asked for a value on each call, and Gson is written before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(EnvironmentSwichModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(EnvironmentSwichModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
