/*
 * Sets the Gson and Application fields of a ShowFunctionModel that already exists. injectMembers
 * takes one value from each stored provider and passes it to the static setters.
 * ShowFunctionModel_Factory calls those same setters directly right after it constructs the model.
 */
package com.obvodor.app.aboratory.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The instance passed in must already be constructed, since only its fields are written here.
 */
public final class ShowFunctionModel_MembersInjector implements MembersInjector<ShowFunctionModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShowFunctionModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ShowFunctionModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ShowFunctionModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ShowFunctionModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-visible field directly, which ties this class to ShowFunctionModel's
   * package.
   */
  public static void injectMGson(ShowFunctionModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ShowFunctionModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
