/*
 * Dagger factory for AuctionOrderListModel. get() constructs the model with a repository manager
 * and then sets its mGson and mApplication through AuctionOrderListModel_MembersInjector. The
 * providers are stored once in the constructor and queried again on every get(), so this factory
 * does not cache anything.
 */
package com.obvodor.app.auction.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuctionOrderListModel_Factory implements Factory<AuctionOrderListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AuctionOrderListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AuctionOrderListModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The setters must follow the constructor because they need the new instance. Each provider's
   * get() is called exactly once per model built here.
   */
  public static AuctionOrderListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    AuctionOrderListModel instance = new AuctionOrderListModel(repositoryManagerProvider.get());
    AuctionOrderListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AuctionOrderListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Wraps the providers in a new factory without reading any of them yet.
   */
  public static AuctionOrderListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AuctionOrderListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path. The two injected fields are left for
   * AuctionOrderListModel_MembersInjector to set.
   */
  public static AuctionOrderListModel newAuctionOrderListModel(
      IRepositoryManager repositoryManager) {
    return new AuctionOrderListModel(repositoryManager);
  }
}
