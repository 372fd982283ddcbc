/*
 * Produces ScanResultsModel instances for Dagger. get() hands its three stored providers to the
 * static provideInstance. That method builds the model with a resolved IRepositoryManager, then
 * fills its Gson and Application fields through ScanResultsModel_MembersInjector. Every get() call
 * yields a new model, since nothing is cached here. newScanResultsModel performs only the
 * constructor step.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanResultsModel_Factory implements Factory<ScanResultsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ScanResultsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ScanResultsModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ScanResultsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction must come first because the injectors write into an existing object. Until both
    // calls below finish, the model's mGson and mApplication are still null.
    ScanResultsModel instance = new ScanResultsModel(repositoryManagerProvider.get());
    ScanResultsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ScanResultsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ScanResultsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ScanResultsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose two injected fields are left unset.
   */
  public static ScanResultsModel newScanResultsModel(IRepositoryManager repositoryManager) {
    return new ScanResultsModel(repositoryManager);
  }
}
