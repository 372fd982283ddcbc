/*
 * Writes Gson and Application into an existing AuctionOrderListModel. The instance method
 * injectMembers pulls values from its providers and hands them to the static setters. Those
 * setters are also reused by AuctionOrderListModel_Factory.
 */
package com.obvodor.app.auction.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuctionOrderListModel_MembersInjector
    implements MembersInjector<AuctionOrderListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AuctionOrderListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AuctionOrderListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AuctionOrderListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Both providers are read on each call, so injecting the same model twice may assign different
   * objects if the providers are unscoped.
   */
  @Override
  public void injectMembers(AuctionOrderListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AuctionOrderListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Assigns without checking, so whatever the caller passes, null included, replaces the current
   * value.
   */
  public static void injectMApplication(AuctionOrderListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
