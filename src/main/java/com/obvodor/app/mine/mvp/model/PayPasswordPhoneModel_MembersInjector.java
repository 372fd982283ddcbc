/*
 * Sets the Gson and Application fields of an existing PayPasswordPhoneModel. injectMembers reads
 * both values from the providers it stores, and the static helpers take the values as arguments.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayPasswordPhoneModel_MembersInjector implements MembersInjector<PayPasswordPhoneModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PayPasswordPhoneModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PayPasswordPhoneModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PayPasswordPhoneModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PayPasswordPhoneModel instance) {
    // Both providers are asked again on every call, and Gson is written before Application,
    // overwriting any earlier values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A direct field write. It compiles only because mGson has package access and this class is in
   * the same package.
   */
  public static void injectMGson(PayPasswordPhoneModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PayPasswordPhoneModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
