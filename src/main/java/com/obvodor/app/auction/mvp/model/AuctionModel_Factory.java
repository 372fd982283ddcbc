/*
 * Creates AuctionModel instances for Dagger by constructing with the repository manager, then
 * injecting the Gson and Application fields through AuctionModel_MembersInjector. get passes its
 * three stored providers to provideInstance, and create is the static builder for the factory.
 */
package com.obvodor.app.auction.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuctionModel_Factory implements Factory<AuctionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AuctionModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AuctionModel get() {
    // A new model is built on every call, and every provider is asked again.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AuctionModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor receives only the repository manager, so the injected fields stay null until
    // the next two lines run.
    AuctionModel instance = new AuctionModel(repositoryManagerProvider.get());
    AuctionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AuctionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AuctionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AuctionModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose mGson and mApplication stay null, because no field injection is done.
   */
  public static AuctionModel newAuctionModel(IRepositoryManager repositoryManager) {
    return new AuctionModel(repositoryManager);
  }
}
