/*
 * Fills the Gson and Application fields of an AuctionOrderDetailModel that already exists.
 * injectMembers reads both providers and passes the values to the static setters.
 * AuctionOrderDetailModel_Factory calls those setters directly, without creating an injector.
 */
package com.obvodor.app.auction.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuctionOrderDetailModel_MembersInjector
    implements MembersInjector<AuctionOrderDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AuctionOrderDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AuctionOrderDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AuctionOrderDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call reads both providers again. The two fields do not depend on each other, so the order
   * in which they are set does not change the result.
   */
  @Override
  public void injectMembers(AuctionOrderDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null Gson is stored as given.
   */
  public static void injectMGson(AuctionOrderDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      AuctionOrderDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
