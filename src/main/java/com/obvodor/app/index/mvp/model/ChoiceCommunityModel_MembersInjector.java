/*
 * Fills the two @Inject fields of an existing ChoiceCommunityModel from providers. The static
 * inject methods write straight into the package-visible fields, which is why the injector sits in
 * the model's package. injectMembers calls both in turn, asking each provider for a value on every
 * call.
 */
package com.obvodor.app.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoiceCommunityModel_MembersInjector implements MembersInjector<ChoiceCommunityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChoiceCommunityModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChoiceCommunityModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ChoiceCommunityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ChoiceCommunityModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Also called directly by ChoiceCommunityModel_Factory.provideInstance, without going through an
   * injector instance.
   */
  public static void injectMGson(ChoiceCommunityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ChoiceCommunityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
