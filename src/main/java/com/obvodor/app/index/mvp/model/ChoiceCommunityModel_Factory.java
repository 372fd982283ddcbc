/*
 * Creates ChoiceCommunityModel instances for Dagger. The repository manager goes through the
 * constructor, and then Gson and Application are written into the fields through the members
 * injector. get() and the static provideInstance share this path, while create wraps the three
 * providers in a factory.
 */
package com.obvodor.app.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChoiceCommunityModel_Factory implements Factory<ChoiceCommunityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChoiceCommunityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ChoiceCommunityModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ChoiceCommunityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first and field injection second, because the fields exist only on a
    // built instance. Each of the three providers' get() is called once for every new model.
    ChoiceCommunityModel instance =
        new ChoiceCommunityModel(repositoryManagerProvider.get());
    ChoiceCommunityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChoiceCommunityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ChoiceCommunityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChoiceCommunityModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model from the constructor alone, so mGson and mApplication stay null until they are
   * injected separately.
   */
  public static ChoiceCommunityModel newChoiceCommunityModel(
      IRepositoryManager repositoryManager) {
    return new ChoiceCommunityModel(repositoryManager);
  }
}
