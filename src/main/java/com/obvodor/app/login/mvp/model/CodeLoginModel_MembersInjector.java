/*
 * Dagger members injector for CodeLoginModel that writes the model's package-private Gson and
 * Application fields from two providers. It does this either for an existing instance through
 * injectMembers, or field by field through the static helpers that CodeLoginModel_Factory calls.
 */
package com.obvodor.app.login.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeLoginModel_MembersInjector implements MembersInjector<CodeLoginModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CodeLoginModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CodeLoginModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CodeLoginModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CodeLoginModel instance) {
    // Gets a value from each provider on every call and overwrites both fields, so repeated calls
    // replace earlier values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly. This works only because this class sits in the model's package and
   * the field is not private.
   */
  public static void injectMGson(CodeLoginModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CodeLoginModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
