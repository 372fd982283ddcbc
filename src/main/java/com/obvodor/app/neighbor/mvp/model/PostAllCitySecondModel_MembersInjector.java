/*
 * Assigns mGson and mApplication on an existing PostAllCitySecondModel. injectMembers reads one
 * value from each stored provider and delegates to the static setters, the same setters
 * PostAllCitySecondModel_Factory calls after construction.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostAllCitySecondModel_MembersInjector implements MembersInjector<PostAllCitySecondModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PostAllCitySecondModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PostAllCitySecondModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PostAllCitySecondModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PostAllCitySecondModel instance) {
    // Provider values are taken on each injectMembers call, so whether models share one Gson or
    // Application depends on how the providers are scoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PostAllCitySecondModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PostAllCitySecondModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
