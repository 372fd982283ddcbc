/*
 * Assigns the Gson and Application fields of a SmallChangeWithdrawalModel from Dagger providers
 * after the constructor has run. The static setters hold the only writes. injectMembers feeds them
 * from the stored providers, and SmallChangeWithdrawalModel_Factory calls them with values it
 * resolves itself, so both paths end in the same assignments.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmallChangeWithdrawalModel_MembersInjector implements MembersInjector<SmallChangeWithdrawalModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SmallChangeWithdrawalModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SmallChangeWithdrawalModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SmallChangeWithdrawalModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SmallChangeWithdrawalModel instance) {
    // Nothing is cached: the providers are asked again on every call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SmallChangeWithdrawalModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      SmallChangeWithdrawalModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
