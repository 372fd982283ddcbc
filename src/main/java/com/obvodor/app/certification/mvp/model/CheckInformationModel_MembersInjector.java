package com.obvodor.app.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the field-injected Gson and Application on an existing CheckInformationModel.
 */
public final class CheckInformationModel_MembersInjector implements MembersInjector<CheckInformationModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CheckInformationModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CheckInformationModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CheckInformationModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CheckInformationModel instance) {
    // Providers are read each time, so scope decides whether instances are shared.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CheckInformationModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CheckInformationModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
