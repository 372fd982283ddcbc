/*
 * Creates AuctionOfferListModel instances for Dagger in two steps: constructor injection of the
 * repository manager, then field injection of Gson and Application through
 * AuctionOfferListModel_MembersInjector. get hands the three stored providers to provideInstance,
 * and create is the static way to obtain the factory.
 */
package com.obvodor.app.auction.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuctionOfferListModel_Factory implements Factory<AuctionOfferListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AuctionOfferListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AuctionOfferListModel get() {
    // Nothing is cached; every call yields a separate model and reads each provider again.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AuctionOfferListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    AuctionOfferListModel instance = new AuctionOfferListModel(repositoryManagerProvider.get());
    // These writes must come after construction, so the constructor cannot use either field.
    AuctionOfferListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AuctionOfferListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AuctionOfferListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AuctionOfferListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model without field injection, so mGson and mApplication stay null.
   */
  public static AuctionOfferListModel newAuctionOfferListModel(
      IRepositoryManager repositoryManager) {
    return new AuctionOfferListModel(repositoryManager);
  }
}
