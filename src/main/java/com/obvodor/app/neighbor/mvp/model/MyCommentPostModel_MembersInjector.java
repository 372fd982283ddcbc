/*
 * Sets the Gson and Application fields of an existing MyCommentPostModel. The static setters write
 * the fields directly. This works because the fields have package access and this class is in the
 * same package.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCommentPostModel_MembersInjector implements MembersInjector<MyCommentPostModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyCommentPostModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyCommentPostModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyCommentPostModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Reads each provider once per call, Gson before Application, and assigns the results. The
   * factory does not use this method and calls the static setters itself.
   */
  @Override
  public void injectMembers(MyCommentPostModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MyCommentPostModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MyCommentPostModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
