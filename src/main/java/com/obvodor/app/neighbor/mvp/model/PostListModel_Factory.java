/*
 * Builds PostListModel instances for injection. get forwards the three stored providers to
 * provideInstance, which constructs the model with the repository manager and then sets mGson and
 * mApplication through PostListModel_MembersInjector. create wraps the providers in a factory.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostListModel_Factory implements Factory<PostListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PostListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PostListModel get() {
    // Each call yields a new model; nothing is cached.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PostListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes before the setters, so mGson and mApplication are null while the
    // BaseModel constructor runs.
    PostListModel instance = new PostListModel(repositoryManagerProvider.get());
    PostListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PostListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PostListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PostListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model without field injection. Its request methods use only the repository manager,
   * but mGson and mApplication stay null.
   */
  public static PostListModel newPostListModel(IRepositoryManager repositoryManager) {
    return new PostListModel(repositoryManager);
  }
}
