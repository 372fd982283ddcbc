/*
 * Sets the Gson and Application fields of a SystemAuthorityDetailModel that has already been
 * constructed. injectMembers takes one value from each stored provider and passes it to the static
 * setters. SystemAuthorityDetailModel_Factory calls those setters directly right after it creates
 * the model, so it never needs an instance of this class.
 */
package com.obvodor.app.aboratory.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Only field assignment happens here, so the instance must already exist when injectMembers is
 * called.
 */
public final class SystemAuthorityDetailModel_MembersInjector implements MembersInjector<SystemAuthorityDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SystemAuthorityDetailModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SystemAuthorityDetailModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SystemAuthorityDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SystemAuthorityDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-visible field directly, so this class must share
   * SystemAuthorityDetailModel's package.
   */
  public static void injectMGson(SystemAuthorityDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SystemAuthorityDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
