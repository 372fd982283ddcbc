/*
 * Builds SmallChangeWithdrawalModel objects through Dagger's Factory interface. get() and the
 * static provideInstance share one path: resolve an IRepositoryManager and pass it to the
 * constructor, then resolve Gson and Application and hand them to
 * SmallChangeWithdrawalModel_MembersInjector. create wraps the three providers in a factory.
 * newSmallChangeWithdrawalModel offers construction alone, for callers that supply the fields
 * another way.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmallChangeWithdrawalModel_Factory implements Factory<SmallChangeWithdrawalModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SmallChangeWithdrawalModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SmallChangeWithdrawalModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SmallChangeWithdrawalModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // balanceWithdraw reads only mRepositoryManager, never the two injected fields set below.
    SmallChangeWithdrawalModel instance =
        new SmallChangeWithdrawalModel(repositoryManagerProvider.get());
    // If a provider throws here, the exception leaves provideInstance after construction, so the
    // partly injected model is never returned.
    SmallChangeWithdrawalModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SmallChangeWithdrawalModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SmallChangeWithdrawalModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SmallChangeWithdrawalModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SmallChangeWithdrawalModel newSmallChangeWithdrawalModel(
      IRepositoryManager repositoryManager) {
    return new SmallChangeWithdrawalModel(repositoryManager);
  }
}
