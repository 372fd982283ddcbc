/*
 * Assigns Gson and Application on a PayBondModel that already exists. injectMembers reads both
 * providers and delegates to the static setters, which PayBondModel_Factory also uses directly.
 */
package com.obvodor.app.auction.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayBondModel_MembersInjector implements MembersInjector<PayBondModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PayBondModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PayBondModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PayBondModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call fetches a value from both providers. The order of the two assignments does not
   * affect the result.
   */
  @Override
  public void injectMembers(PayBondModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PayBondModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Plain field write with no check, so null is stored as passed.
   */
  public static void injectMApplication(PayBondModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
