/*
 * Assigns the Gson and Application fields of an existing AuctionModel. It uses its stored
 * providers in injectMembers, or the static setters that AuctionModel_Factory also calls.
 */
package com.obvodor.app.auction.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuctionModel_MembersInjector implements MembersInjector<AuctionModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AuctionModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AuctionModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AuctionModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AuctionModel instance) {
    // Each call queries the providers again, Gson first.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AuctionModel instance, Gson mGson) {
    // Works by writing the package-private field directly, which requires this class to stay in
    // the model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(AuctionModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
