/*
 * Sets the Gson and Application fields of a constructed AuctionOrderModel. injectMembers reads
 * both providers and delegates to the two static setters, which AuctionOrderModel_Factory also
 * calls without an injector object.
 */
package com.obvodor.app.auction.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuctionOrderModel_MembersInjector implements MembersInjector<AuctionOrderModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AuctionOrderModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AuctionOrderModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AuctionOrderModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Reads each provider once per call. The two assignments are independent of each other.
   */
  @Override
  public void injectMembers(AuctionOrderModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment to the model's field with no validation.
   */
  public static void injectMGson(AuctionOrderModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AuctionOrderModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
