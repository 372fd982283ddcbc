/*
 * Fills the two injectable fields of an already built PayRecordListModel. injectMembers takes one
 * Gson and one Application from its providers and writes them through the static helpers, which
 * the factory also calls directly. The helpers assign whatever they are given, null included, and
 * can reach the package-private fields only because this class shares the model's package.
 */
package com.obvodor.app.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayRecordListModel_MembersInjector implements MembersInjector<PayRecordListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PayRecordListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PayRecordListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PayRecordListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PayRecordListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PayRecordListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PayRecordListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
