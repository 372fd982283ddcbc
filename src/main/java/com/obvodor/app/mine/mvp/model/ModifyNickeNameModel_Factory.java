/*
 * Creates ModifyNickeNameModel objects for the dependency graph. The constructor receives the
 * repository manager, and then ModifyNickeNameModel_MembersInjector writes the Gson and
 * Application fields. The providers are held for the factory's life, and each get() call resolves
 * them again and returns a fresh model rather than a shared one.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModifyNickeNameModel_Factory implements Factory<ModifyNickeNameModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ModifyNickeNameModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ModifyNickeNameModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ModifyNickeNameModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor must run before the fields are written, and the two field writes follow in a
    // fixed order, Gson then Application.
    ModifyNickeNameModel instance = new ModifyNickeNameModel(repositoryManagerProvider.get());
    ModifyNickeNameModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ModifyNickeNameModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // Static creation point that captures the providers without resolving any of them.
  public static ModifyNickeNameModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ModifyNickeNameModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Builds the model without field injection, leaving mGson and mApplication null until something
  // injects them.
  public static ModifyNickeNameModel newModifyNickeNameModel(IRepositoryManager repositoryManager) {
    return new ModifyNickeNameModel(repositoryManager);
  }
}
