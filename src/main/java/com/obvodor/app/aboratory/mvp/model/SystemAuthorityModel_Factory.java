/*
 * Builds SystemAuthorityModel instances for the injection graph. get takes a repository manager
 * from its provider, constructs the model with it, and then fills the Gson and Application fields
 * through SystemAuthorityModel_MembersInjector's static setters. Construction has to precede the
 * setters because they write into the new object. create wraps three providers, and
 * newSystemAuthorityModel builds an instance without field injection.
 */
package com.obvodor.app.aboratory.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps one provider per dependency and no built instance, so each get call returns a new model.
 */
public final class SystemAuthorityModel_Factory implements Factory<SystemAuthorityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SystemAuthorityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SystemAuthorityModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SystemAuthorityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Both setters below need this instance, so it is constructed before either of them runs.
    SystemAuthorityModel instance = new SystemAuthorityModel(repositoryManagerProvider.get());
    SystemAuthorityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SystemAuthorityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SystemAuthorityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SystemAuthorityModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model has null mGson and mApplication until someone injects them.
   */
  public static SystemAuthorityModel newSystemAuthorityModel(IRepositoryManager repositoryManager) {
    return new SystemAuthorityModel(repositoryManager);
  }
}
