/*
 * Creates AuctionOrderDetailModel objects for Dagger in two steps: the constructor receives the
 * repository manager, then the Gson and Application fields are filled through the static setters
 * of AuctionOrderDetailModel_MembersInjector. The factory keeps the three providers it was built
 * with. Every get() call asks each provider again, so whether instances are shared depends on the
 * providers passed in, not on this class.
 */
package com.obvodor.app.auction.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuctionOrderDetailModel_Factory implements Factory<AuctionOrderDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AuctionOrderDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AuctionOrderDetailModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The constructor has to run first, because the two setters write into the object it returns. If
   * any provider is null, its get() call throws a NullPointerException.
   */
  public static AuctionOrderDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    AuctionOrderDetailModel instance = new AuctionOrderDetailModel(repositoryManagerProvider.get());
    AuctionOrderDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AuctionOrderDetailModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the three providers; no model is built until get() is
   * called.
   */
  public static AuctionOrderDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AuctionOrderDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor alone and does not touch mGson or mApplication, so callers must pass the
   * result to the injector's setters if they need those fields.
   */
  public static AuctionOrderDetailModel newAuctionOrderDetailModel(
      IRepositoryManager repositoryManager) {
    return new AuctionOrderDetailModel(repositoryManager);
  }
}
