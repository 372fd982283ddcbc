/*
 * Fills the package-private Gson and Application fields of an existing ModifyNickeNameModel.
 * injectMembers takes one value from each provider and assigns Gson before Application, and the
 * static setters expose those same assignments so the factory can call them with values it already
 * has.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModifyNickeNameModel_MembersInjector implements MembersInjector<ModifyNickeNameModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ModifyNickeNameModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ModifyNickeNameModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ModifyNickeNameModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ModifyNickeNameModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Writes straight into the field, which requires this class to live in the model's package.
  public static void injectMGson(ModifyNickeNameModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ModifyNickeNameModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
