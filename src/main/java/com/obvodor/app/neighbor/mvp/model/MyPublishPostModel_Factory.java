/*
 * Produces MyPublishPostModel objects. provideInstance builds one from the repository manager its
 * provider returns, then sets Gson and Application through MyPublishPostModel_MembersInjector's
 * static setters. get() hands the three stored providers to provideInstance, so each call creates
 * another model and asks each provider again. newMyPublishPostModel constructs the model without
 * setting those fields.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPublishPostModel_Factory implements Factory<MyPublishPostModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyPublishPostModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyPublishPostModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyPublishPostModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The two field setters need an existing object, so construction must come before them.
    MyPublishPostModel instance = new MyPublishPostModel(repositoryManagerProvider.get());
    MyPublishPostModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyPublishPostModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers only; none of them is queried until get() is called.
   */
  public static MyPublishPostModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyPublishPostModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model has null mGson and mApplication until they are injected.
   */
  public static MyPublishPostModel newMyPublishPostModel(IRepositoryManager repositoryManager) {
    return new MyPublishPostModel(repositoryManager);
  }
}
