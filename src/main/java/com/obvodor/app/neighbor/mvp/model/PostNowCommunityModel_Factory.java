/*
 * Creates PostNowCommunityModel instances for injection. get gives the three stored providers to
 * provideInstance. provideInstance constructs the model with the repository manager, then sets
 * mGson and mApplication via PostNowCommunityModel_MembersInjector's static setters. create wraps
 * the providers in a factory, and newPostNowCommunityModel runs only the constructor.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostNowCommunityModel_Factory implements Factory<PostNowCommunityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PostNowCommunityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PostNowCommunityModel get() {
    // No instance is held here, so each get constructs and injects a separate model.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PostNowCommunityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The setters need an instance, so the BaseModel constructor runs while mGson and mApplication
    // are still null.
    PostNowCommunityModel instance = new PostNowCommunityModel(repositoryManagerProvider.get());
    PostNowCommunityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PostNowCommunityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PostNowCommunityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PostNowCommunityModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Without field injection the returned model's mGson and mApplication are null; queryBanner does
   * not touch them, relying only on the repository manager and LoginInfoManager.
   */
  public static PostNowCommunityModel newPostNowCommunityModel(
      IRepositoryManager repositoryManager) {
    return new PostNowCommunityModel(repositoryManager);
  }
}
