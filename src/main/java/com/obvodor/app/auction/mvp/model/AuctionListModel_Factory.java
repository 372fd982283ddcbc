/*
 * Creates AuctionListModel instances for Dagger: the constructor receives the repository manager,
 * then AuctionListModel_MembersInjector sets the Gson and Application fields. get forwards the
 * three stored providers to provideInstance, and the static create builds the factory itself.
 */
package com.obvodor.app.auction.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuctionListModel_Factory implements Factory<AuctionListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AuctionListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AuctionListModel get() {
    // Nothing is cached here; every get produces a fresh model and pulls from each provider again.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AuctionListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    AuctionListModel instance = new AuctionListModel(repositoryManagerProvider.get());
    // The field writes follow construction, Gson before Application, so neither field is available
    // to the constructor.
    AuctionListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AuctionListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AuctionListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AuctionListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs the model without field injection, leaving mGson and mApplication null.
   */
  public static AuctionListModel newAuctionListModel(IRepositoryManager repositoryManager) {
    return new AuctionListModel(repositoryManager);
  }
}
