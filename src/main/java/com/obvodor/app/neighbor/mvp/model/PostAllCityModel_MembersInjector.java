/*
 * Sets mGson and mApplication on an existing PostAllCityModel. injectMembers pulls one value from
 * each stored provider and passes it to the static setters, which PostAllCityModel_Factory also
 * calls right after constructing a model.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostAllCityModel_MembersInjector implements MembersInjector<PostAllCityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PostAllCityModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PostAllCityModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PostAllCityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PostAllCityModel instance) {
    // Providers are consulted on every call rather than once at creation, so unscoped providers
    // can give successive models distinct instances.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PostAllCityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PostAllCityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
