/*
 * Sets the Gson and Application fields on an existing AuctionOfferListModel. It takes them from
 * the stored providers in injectMembers, or sets them through the static setters used by
 * AuctionOfferListModel_Factory.
 */
package com.obvodor.app.auction.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuctionOfferListModel_MembersInjector implements MembersInjector<AuctionOfferListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AuctionOfferListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AuctionOfferListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AuctionOfferListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AuctionOfferListModel instance) {
    // Both providers are read on every call, Gson before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AuctionOfferListModel instance, Gson mGson) {
    // Assigns the package-private field directly, which compiles only because the injector sits in
    // the model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(AuctionOfferListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
