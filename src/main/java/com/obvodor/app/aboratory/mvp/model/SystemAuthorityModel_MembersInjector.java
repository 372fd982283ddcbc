/*
 * Sets the Gson and Application fields of a SystemAuthorityModel that has already been
 * constructed. injectMembers takes one value from each stored provider and passes it to the static
 * setters. SystemAuthorityModel_Factory calls those same setters directly after construction.
 */
package com.obvodor.app.aboratory.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The instance passed in must already be constructed, because this class only writes its fields.
 */
public final class SystemAuthorityModel_MembersInjector implements MembersInjector<SystemAuthorityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SystemAuthorityModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SystemAuthorityModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SystemAuthorityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SystemAuthorityModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-visible field directly, which binds this class to SystemAuthorityModel's
   * package.
   */
  public static void injectMGson(SystemAuthorityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SystemAuthorityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
