/*
 * Writes the Gson and Application fields of a BindSocialAccountModel that already exists. The
 * static setters assign the package-private fields directly, so this class must stay in the
 * model's package. injectMembers obtains one value from each provider and passes it to the
 * matching setter.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindSocialAccountModel_MembersInjector implements MembersInjector<BindSocialAccountModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BindSocialAccountModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BindSocialAccountModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BindSocialAccountModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Both providers are read on each call, so repeating the injection replaces the two fields with
   * the values the providers give now.
   */
  @Override
  public void injectMembers(BindSocialAccountModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(BindSocialAccountModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BindSocialAccountModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
