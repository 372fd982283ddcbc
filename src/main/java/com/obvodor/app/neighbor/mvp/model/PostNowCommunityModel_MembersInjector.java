/*
 * Fills the two injected fields of an already built PostNowCommunityModel, a Gson and an
 * Application, from Dagger providers. The instance method reads both providers on each call, while
 * the static setters let other code assign one field directly.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostNowCommunityModel_MembersInjector implements MembersInjector<PostNowCommunityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PostNowCommunityModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PostNowCommunityModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PostNowCommunityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PostNowCommunityModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PostNowCommunityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PostNowCommunityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
