/*
 * Fills the Gson and Application fields of an existing MyPublishPostModel. The static setters
 * assign them directly, which requires this class to be in the model's package because the fields
 * have package access.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPublishPostModel_MembersInjector implements MembersInjector<MyPublishPostModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyPublishPostModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyPublishPostModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyPublishPostModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call fetches from both providers, Gson first, and overwrites whatever the fields held
   * before.
   */
  @Override
  public void injectMembers(MyPublishPostModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * MyPublishPostModel_Factory also calls this right after construction.
   */
  public static void injectMGson(MyPublishPostModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MyPublishPostModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
