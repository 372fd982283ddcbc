/*
 * Builds UserChangeModel instances for the injection graph. get takes a repository manager from
 * its provider, constructs the model, and then fills its Gson and Application fields through
 * UserChangeModel_MembersInjector's static setters. Construction must come first so that the
 * setters have an object to write into. create wraps three providers, and newUserChangeModel
 * constructs a model without field injection.
 */
package com.obvodor.app.aboratory.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per dependency and caches no instance, so each get call yields a new model.
 */
public final class UserChangeModel_Factory implements Factory<UserChangeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UserChangeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public UserChangeModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static UserChangeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The instance is created before the setters below run, because they assign its fields.
    UserChangeModel instance = new UserChangeModel(repositoryManagerProvider.get());
    UserChangeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    UserChangeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UserChangeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UserChangeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * mGson and mApplication stay null on this result until a caller injects them.
   */
  public static UserChangeModel newUserChangeModel(IRepositoryManager repositoryManager) {
    return new UserChangeModel(repositoryManager);
  }
}
