/*
 * Dagger factory for AuctionStarModel. The repository manager is passed to the constructor, and
 * mGson and mApplication are then filled through AuctionStarModel_MembersInjector. The three
 * providers are kept from construction and each is queried again on every get(), so this class
 * holds no model instance.
 */
package com.obvodor.app.auction.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuctionStarModel_Factory implements Factory<AuctionStarModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AuctionStarModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AuctionStarModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The constructor must run before the two setters because they write into its result. Each
   * provider is read once per model.
   */
  public static AuctionStarModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    AuctionStarModel instance = new AuctionStarModel(repositoryManagerProvider.get());
    AuctionStarModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AuctionStarModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Returns a new factory; the providers are not read until get().
   */
  public static AuctionStarModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AuctionStarModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection, so the injector's setters must be applied separately
   * if the fields are needed.
   */
  public static AuctionStarModel newAuctionStarModel(IRepositoryManager repositoryManager) {
    return new AuctionStarModel(repositoryManager);
  }
}
