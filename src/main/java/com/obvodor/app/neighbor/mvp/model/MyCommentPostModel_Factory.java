/*
 * Creates MyCommentPostModel instances. provideInstance gets the constructor argument from the
 * repository-manager provider, then sets the Gson and Application fields through the members
 * injector's static setters. get() passes the stored providers to provideInstance, so every call
 * builds a new model and queries all three providers again. newMyCommentPostModel only constructs
 * the model and sets no fields.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCommentPostModel_Factory implements Factory<MyCommentPostModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyCommentPostModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyCommentPostModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyCommentPostModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The object must exist before its fields can be written, so construction comes before the two
    // field assignments.
    MyCommentPostModel instance = new MyCommentPostModel(repositoryManagerProvider.get());
    MyCommentPostModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyCommentPostModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyCommentPostModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyCommentPostModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model's mGson and mApplication stay null until something injects them.
   */
  public static MyCommentPostModel newMyCommentPostModel(IRepositoryManager repositoryManager) {
    return new MyCommentPostModel(repositoryManager);
  }
}
