/*
 * Assigns Gson and Application to an existing MyTalentModel. injectMembers takes one value from
 * each stored provider per call and passes it to the static setter that writes the package-access
 * field.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTalentModel_MembersInjector implements MembersInjector<MyTalentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyTalentModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyTalentModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyTalentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is set before Application. Calling this again overwrites both fields with whatever the
   * providers return then.
   */
  @Override
  public void injectMembers(MyTalentModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MyTalentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Because this is static, MyTalentModel_Factory can call it without an injector instance.
   */
  public static void injectMApplication(MyTalentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
