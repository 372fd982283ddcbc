/*
 * Creates AuctionDetailModel instances for Dagger by calling the constructor with the repository
 * manager, then setting the Gson and Application fields through
 * AuctionDetailModel_MembersInjector. get delegates to provideInstance with the three stored
 * providers, and create is the static way to build the factory.
 */
package com.obvodor.app.auction.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuctionDetailModel_Factory implements Factory<AuctionDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AuctionDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AuctionDetailModel get() {
    // Each call builds a new model and asks every provider again, because this class keeps no
    // instance of its own.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AuctionDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor injection comes before the field writes, so the fields are null while the
    // constructor body runs.
    AuctionDetailModel instance = new AuctionDetailModel(repositoryManagerProvider.get());
    AuctionDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AuctionDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AuctionDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AuctionDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model has null mGson and mApplication until something
   * injects them.
   */
  public static AuctionDetailModel newAuctionDetailModel(IRepositoryManager repositoryManager) {
    return new AuctionDetailModel(repositoryManager);
  }
}
