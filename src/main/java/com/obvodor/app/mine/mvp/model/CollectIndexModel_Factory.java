/*
 * Builds CollectIndexModel objects for Dagger. get hands the stored providers to provideInstance,
 * which calls the constructor with a repository manager and then sets the Gson and Application
 * fields through CollectIndexModel_MembersInjector. Every call resolves all three providers and
 * produces a new model; no instance is kept here.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectIndexModel_Factory implements Factory<CollectIndexModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CollectIndexModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CollectIndexModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Construction has to precede the field writes. Until both inject calls finish, mGson and
   * mApplication are null on the new object.
   */
  public static CollectIndexModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    CollectIndexModel instance = new CollectIndexModel(repositoryManagerProvider.get());
    CollectIndexModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CollectIndexModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Just stores the three providers; none is called until get.
   */
  public static CollectIndexModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CollectIndexModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor without field injection, so mGson and mApplication stay null.
   */
  public static CollectIndexModel newCollectIndexModel(IRepositoryManager repositoryManager) {
    return new CollectIndexModel(repositoryManager);
  }
}
