/*
 * Sets the Gson and Application fields on an existing AuctionDetailModel. It takes them from the
 * stored providers in injectMembers, or sets them directly through the static inject methods that
 * the factory also uses.
 */
package com.obvodor.app.auction.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuctionDetailModel_MembersInjector implements MembersInjector<AuctionDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AuctionDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AuctionDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AuctionDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AuctionDetailModel instance) {
    // Both providers are queried on each call, Gson first and then Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AuctionDetailModel instance, Gson mGson) {
    // Writes the package-private field directly, which compiles only because this class shares the
    // model's package; making the field private would break it.
    instance.mGson = mGson;
  }

  public static void injectMApplication(AuctionDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
