/*
 * Injects Gson and Application into an existing AuctionStarModel. injectMembers pulls from its
 * providers and calls the static setters, which AuctionStarModel_Factory also calls directly.
 */
package com.obvodor.app.auction.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuctionStarModel_MembersInjector implements MembersInjector<AuctionStarModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AuctionStarModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AuctionStarModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AuctionStarModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Both providers are read on every call, and the two fields are set independently of each other.
   */
  @Override
  public void injectMembers(AuctionStarModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AuctionStarModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Assignment with no null check, so it can overwrite a previous value with null.
   */
  public static void injectMApplication(AuctionStarModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
