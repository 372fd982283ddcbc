/*
 * Dagger members injector that writes GroupModel's non-private mGson and mApplication fields.
 * injectMembers draws one value from each provider per call. The static setters let
 * GroupModel_Factory inject a fresh instance without creating an injector object.
 */
package com.obvodor.app.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupModel_MembersInjector implements MembersInjector<GroupModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GroupModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<GroupModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new GroupModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(GroupModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field assignment works only because this class shares GroupModel's package and the
   * field is not private.
   */
  public static void injectMGson(GroupModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(GroupModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
