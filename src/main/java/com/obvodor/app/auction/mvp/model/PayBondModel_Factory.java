/*
 * Creates PayBondModel for Dagger. It constructs the model with a repository manager, then fills
 * mGson and mApplication using PayBondModel_MembersInjector's static setters. The providers are
 * stored once and read again on every get(), so no model is kept by the factory.
 */
package com.obvodor.app.auction.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayBondModel_Factory implements Factory<PayBondModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PayBondModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PayBondModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The setters depend on the instance the constructor returns, so construction comes first. A
   * null provider causes a NullPointerException at its get() call.
   */
  public static PayBondModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    PayBondModel instance = new PayBondModel(repositoryManagerProvider.get());
    PayBondModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PayBondModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers in a new factory without reading them yet.
   */
  public static PayBondModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PayBondModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path that leaves the two injected fields for the injector to set.
   */
  public static PayBondModel newPayBondModel(IRepositoryManager repositoryManager) {
    return new PayBondModel(repositoryManager);
  }
}
