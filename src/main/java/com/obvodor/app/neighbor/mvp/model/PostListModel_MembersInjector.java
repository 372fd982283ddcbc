/*
 * Sets mGson and mApplication on an existing PostListModel. injectMembers takes one value from
 * each stored provider and hands it to the static setters, which PostListModel_Factory also calls
 * after constructing a model.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostListModel_MembersInjector implements MembersInjector<PostListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PostListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PostListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PostListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PostListModel instance) {
    // The providers are read at each injection, not at creation, so unscoped providers may give
    // each model its own instances; Gson is assigned before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PostListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PostListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
