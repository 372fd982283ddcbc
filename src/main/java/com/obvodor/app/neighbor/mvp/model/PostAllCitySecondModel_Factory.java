/*
 * Produces PostAllCitySecondModel instances for injection. get passes the three stored providers
 * to provideInstance. provideInstance constructs the model with the repository manager, then
 * assigns mGson and mApplication through PostAllCitySecondModel_MembersInjector's static setters.
 * create wraps the providers in a new factory.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostAllCitySecondModel_Factory implements Factory<PostAllCitySecondModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PostAllCitySecondModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PostAllCitySecondModel get() {
    // No caching happens here: every get constructs and injects a separate model.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PostAllCitySecondModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The setters need a constructed instance, so the BaseModel constructor always runs while
    // mGson and mApplication are still null.
    PostAllCitySecondModel instance = new PostAllCitySecondModel(repositoryManagerProvider.get());
    PostAllCitySecondModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PostAllCitySecondModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PostAllCitySecondModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PostAllCitySecondModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely, so the caller receives a model whose mGson and mApplication
   * remain null.
   */
  public static PostAllCitySecondModel newPostAllCitySecondModel(
      IRepositoryManager repositoryManager) {
    return new PostAllCitySecondModel(repositoryManager);
  }
}
