/*
 * Fills the Gson and Application fields of an AuctionListModel that is already built. It uses the
 * stored providers in injectMembers, or the static setters that the factory calls directly.
 */
package com.obvodor.app.auction.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuctionListModel_MembersInjector implements MembersInjector<AuctionListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AuctionListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AuctionListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AuctionListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AuctionListModel instance) {
    // Queries the Gson provider before the Application provider on each call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AuctionListModel instance, Gson mGson) {
    // Direct field assignment relies on the field being package-private and on this class living
    // in the same package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(AuctionListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
