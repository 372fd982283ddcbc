/*
 * This fills the injected fields of an AppLinkArouterModel that already exists. injectMembers
 * takes a Gson and an Application from its providers and writes them through the two static
 * setters, and the Factory also calls these setters directly after it constructs a model. The
 * setters write package-private fields, so this class has to stay in the model's package.
 */
package com.obvodor.app.aboratory.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppLinkArouterModel_MembersInjector implements MembersInjector<AppLinkArouterModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AppLinkArouterModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AppLinkArouterModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AppLinkArouterModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * This calls get() on both providers each time it runs, then writes Gson first and Application
   * second.
   */
  @Override
  public void injectMembers(AppLinkArouterModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AppLinkArouterModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AppLinkArouterModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
