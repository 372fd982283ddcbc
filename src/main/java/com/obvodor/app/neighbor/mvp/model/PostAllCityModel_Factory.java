/*
 * Creates PostAllCityModel instances for injection. get hands its three stored providers to
 * provideInstance, which constructs the model with the repository manager and then sets mGson and
 * mApplication via PostAllCityModel_MembersInjector. create builds the factory from providers, and
 * newPostAllCityModel runs the constructor alone.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostAllCityModel_Factory implements Factory<PostAllCityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PostAllCityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PostAllCityModel get() {
    // Each get returns a new, fully injected model; this factory keeps no instance.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PostAllCityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Field injection follows construction, so mGson and mApplication are still null during the
    // BaseModel constructor.
    PostAllCityModel instance = new PostAllCityModel(repositoryManagerProvider.get());
    PostAllCityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PostAllCityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PostAllCityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PostAllCityModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model has mGson and mApplication unset until someone injects them; queryBanner
   * does not touch those fields, since it uses only the repository manager and LoginInfoManager.
   */
  public static PostAllCityModel newPostAllCityModel(IRepositoryManager repositoryManager) {
    return new PostAllCityModel(repositoryManager);
  }
}
