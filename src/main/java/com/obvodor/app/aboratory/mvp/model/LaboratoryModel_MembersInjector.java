/*
 * This injects fields into a LaboratoryModel that already exists. injectMembers fetches a Gson and
 * an Application from its providers and stores them through the two static setters, which the
 * Factory also calls once it has constructed a model. Writing package-private fields requires this
 * class to share the model's package.
 */
package com.obvodor.app.aboratory.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaboratoryModel_MembersInjector implements MembersInjector<LaboratoryModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LaboratoryModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LaboratoryModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LaboratoryModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LaboratoryModel instance) {
    // Each call fetches a value from both providers, Gson first and Application second.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LaboratoryModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LaboratoryModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
