/*
 * Assigns Gson and Application to the package-access fields of an existing MyPostModel.
 * injectMembers fetches one value from each stored provider and passes it to the matching static
 * setter.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPostModel_MembersInjector implements MembersInjector<MyPostModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyPostModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyPostModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyPostModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is fetched and assigned before Application on every call.
   */
  @Override
  public void injectMembers(MyPostModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Because this is static, MyPostModel_Factory can set the field without holding an injector
   * instance.
   */
  public static void injectMGson(MyPostModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MyPostModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
