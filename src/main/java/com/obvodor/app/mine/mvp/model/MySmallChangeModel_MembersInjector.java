/*
 * Fills the Gson and Application fields of a MySmallChangeModel that already exists. It takes the
 * values either from its stored providers in injectMembers or from explicit arguments through the
 * static helpers that the factory calls.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySmallChangeModel_MembersInjector implements MembersInjector<MySmallChangeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MySmallChangeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MySmallChangeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MySmallChangeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MySmallChangeModel instance) {
    // Gson is set before Application. Each call asks both providers again and overwrites both
    // fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly. This works because mGson has no access modifier and this class is
   * in the same package.
   */
  public static void injectMGson(MySmallChangeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MySmallChangeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
