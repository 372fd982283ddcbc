/*
 * Builds UserTestModel instances for the injection graph. get takes a repository manager from its
 * provider, constructs the model, and then fills its Gson and Application fields through
 * UserTestModel_MembersInjector's static setters. The setters need an existing object, so
 * construction comes first. create wraps three providers, and newUserTestModel constructs a model
 * without field injection.
 */
package com.obvodor.app.aboratory.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stores one provider per dependency and keeps no instance, so each get call returns a new model.
 */
public final class UserTestModel_Factory implements Factory<UserTestModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UserTestModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public UserTestModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static UserTestModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Constructed first, because the two setters below write into this instance.
    UserTestModel instance = new UserTestModel(repositoryManagerProvider.get());
    UserTestModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    UserTestModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UserTestModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UserTestModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model has only its repository manager set; its Gson and Application stay null
   * until injected.
   */
  public static UserTestModel newUserTestModel(IRepositoryManager repositoryManager) {
    return new UserTestModel(repositoryManager);
  }
}
