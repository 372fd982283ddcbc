/*
 * Builds AuctionOrderModel for Dagger. The repository manager goes to the constructor, and Gson
 * and Application are then set through the static methods of AuctionOrderModel_MembersInjector.
 * The factory only stores its three providers and asks each of them for a value every time get()
 * runs.
 */
package com.obvodor.app.auction.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuctionOrderModel_Factory implements Factory<AuctionOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AuctionOrderModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AuctionOrderModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Order is fixed: construct, then inject Gson, then inject Application. The setters cannot run
   * earlier because there is no instance yet. A null provider causes a NullPointerException at its
   * get() call.
   */
  public static AuctionOrderModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    AuctionOrderModel instance = new AuctionOrderModel(repositoryManagerProvider.get());
    AuctionOrderModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AuctionOrderModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static creator that captures the providers for later use by get().
   */
  public static AuctionOrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AuctionOrderModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely. The returned model has mGson and mApplication only if the
   * injector is applied afterwards.
   */
  public static AuctionOrderModel newAuctionOrderModel(IRepositoryManager repositoryManager) {
    return new AuctionOrderModel(repositoryManager);
  }
}
