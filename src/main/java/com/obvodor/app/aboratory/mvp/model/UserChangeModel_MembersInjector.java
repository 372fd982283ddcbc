/*
 * Sets the Gson and Application fields of a UserChangeModel that already exists. injectMembers
 * takes one value from each stored provider and passes it to the static setters.
 * UserChangeModel_Factory calls those setters directly right after it constructs the model.
 */
package com.obvodor.app.aboratory.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The object passed in must already be constructed, since only its fields are assigned here.
 */
public final class UserChangeModel_MembersInjector implements MembersInjector<UserChangeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UserChangeModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<UserChangeModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new UserChangeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(UserChangeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-visible field directly, so this class must stay in UserChangeModel's
   * package.
   */
  public static void injectMGson(UserChangeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(UserChangeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
