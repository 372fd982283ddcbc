/*
 * Sets the Gson and Application fields of an existing ScanResultsModel from Dagger providers. The
 * static injectMGson and injectMApplication do the assignments. ScanResultsModel_Factory calls
 * them right after construction, while injectMembers serves instances created elsewhere by pulling
 * one value from each provider.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanResultsModel_MembersInjector implements MembersInjector<ScanResultsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ScanResultsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ScanResultsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ScanResultsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ScanResultsModel instance) {
    // The fields are set only after the model exists, so its constructor cannot see them.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ScanResultsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ScanResultsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
