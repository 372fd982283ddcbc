/*
 * Sets the Gson and Application fields of a UserTestModel that has already been constructed.
 * injectMembers takes one value from each stored provider and passes it to the static setters.
 * UserTestModel_Factory calls those setters directly right after construction.
 */
package com.obvodor.app.aboratory.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The instance must already exist when injectMembers runs, since only its fields are written.
 */
public final class UserTestModel_MembersInjector implements MembersInjector<UserTestModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UserTestModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<UserTestModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new UserTestModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(UserTestModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-visible field directly, tying this class to UserTestModel's package.
   */
  public static void injectMGson(UserTestModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(UserTestModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
