/*
 * Sets the Gson and Application fields on a SelectCommunityModel. injectMembers reads both values
 * from its own providers. The static setters take values directly, and
 * SelectCommunityModel_Factory calls them right after the constructor. The direct writes work
 * because the fields are package-private and this class is in the same package.
 */
package com.obvodor.app.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCommunityModel_MembersInjector implements MembersInjector<SelectCommunityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectCommunityModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SelectCommunityModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SelectCommunityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SelectCommunityModel instance) {
    // Gson comes first, then Application; each provider's get is called once for each injection.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SelectCommunityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Plain assignment with no checks; a later call replaces the earlier value.
   */
  public static void injectMApplication(SelectCommunityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
