/*
 * Builds SystemAuthorityDetailModel instances for the injection graph. get takes a repository
 * manager from its provider, calls the constructor, and then sets the Gson and Application fields
 * through SystemAuthorityDetailModel_MembersInjector's static setters. The setters can only act on
 * an object that already exists, which is why construction comes first. create bundles three
 * providers, and newSystemAuthorityDetailModel returns a bare instance with no field injection.
 */
package com.obvodor.app.aboratory.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stores one provider per dependency and caches nothing, so every get call produces a separate
 * model.
 */
public final class SystemAuthorityDetailModel_Factory implements Factory<SystemAuthorityDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SystemAuthorityDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SystemAuthorityDetailModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SystemAuthorityDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The model is constructed before either setter runs, since both write into this instance.
    SystemAuthorityDetailModel instance = new SystemAuthorityDetailModel(repositoryManagerProvider.get());
    SystemAuthorityDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SystemAuthorityDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SystemAuthorityDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SystemAuthorityDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The two injected fields stay null on the returned object until a caller sets them.
   */
  public static SystemAuthorityDetailModel newSystemAuthorityDetailModel(
      IRepositoryManager repositoryManager) {
    return new SystemAuthorityDetailModel(repositoryManager);
  }
}
