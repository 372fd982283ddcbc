/*
 * Injects the Gson and Application fields of HouseContractModel, either from stored providers via
 * injectMembers or from values passed to the static helpers.
 */
package com.obvodor.app.house.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseContractModel_MembersInjector implements MembersInjector<HouseContractModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HouseContractModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HouseContractModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HouseContractModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HouseContractModel instance) {
    // One get() per provider per call. If a provider is unscoped, each injection can receive a
    // different object.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(HouseContractModel instance, Gson mGson) {
    // A direct field write, which depends on the field staying non-private and in this package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(HouseContractModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
