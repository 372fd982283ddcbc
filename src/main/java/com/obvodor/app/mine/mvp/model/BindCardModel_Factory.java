/*
 * Builds BindCardModel objects for Dagger. get passes the stored providers to provideInstance,
 * which calls the constructor with a repository manager and then fills the Gson and Application
 * fields through BindCardModel_MembersInjector. Each call resolves all three providers and yields
 * a fresh model, with no caching in this class.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindCardModel_Factory implements Factory<BindCardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BindCardModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BindCardModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The object must exist before its fields can be written. Until the two inject calls finish,
   * mGson and mApplication are null.
   */
  public static BindCardModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    BindCardModel instance = new BindCardModel(repositoryManagerProvider.get());
    BindCardModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BindCardModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only records the providers; none of them is called until get.
   */
  public static BindCardModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BindCardModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor alone, leaving both injected fields null.
   */
  public static BindCardModel newBindCardModel(IRepositoryManager repositoryManager) {
    return new BindCardModel(repositoryManager);
  }
}
