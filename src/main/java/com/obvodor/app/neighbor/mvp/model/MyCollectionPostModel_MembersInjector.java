/*
 * Fills the Gson and Application fields of an already constructed MyCollectionPostModel from two
 * stored providers. injectMembers takes one value from each provider and passes it to the matching
 * static setter, which writes the field directly.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectionPostModel_MembersInjector implements MembersInjector<MyCollectionPostModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyCollectionPostModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyCollectionPostModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyCollectionPostModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call asks each provider once, Gson before Application. Calling it again on the same
   * instance overwrites both fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(MyCollectionPostModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MyCollectionPostModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MyCollectionPostModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
