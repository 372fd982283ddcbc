/*
 * Builds MyPostModel instances. It takes an IRepositoryManager from its provider for the
 * constructor, then assigns Gson and Application through MyPostModel_MembersInjector's static
 * setters. get() passes the three stored providers to provideInstance, so each call produces a new
 * model and queries every provider again.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPostModel_Factory implements Factory<MyPostModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyPostModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyPostModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyPostModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Field assignment needs an existing instance, so the constructor call has to come first.
    MyPostModel instance = new MyPostModel(repositoryManagerProvider.get());
    MyPostModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyPostModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; nothing is fetched from them until get() runs.
   */
  public static MyPostModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyPostModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field assignment, so mGson and mApplication are null on the returned model.
   */
  public static MyPostModel newMyPostModel(IRepositoryManager repositoryManager) {
    return new MyPostModel(repositoryManager);
  }
}
