/*
 * Creates MySmallChangeDetailedModel objects for the dependency graph. The repository manager is
 * passed to the constructor, and the Gson and Application fields are then set through
 * MySmallChangeDetailedModel_MembersInjector. The three providers are kept for the factory's
 * lifetime, and each get() resolves them again, so callers receive a new model on every call.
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
public final class MySmallChangeDetailedModel_Factory implements Factory<MySmallChangeDetailedModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MySmallChangeDetailedModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MySmallChangeDetailedModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MySmallChangeDetailedModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction must come first, since the two static setters write fields on this object; Gson
    // is set before Application.
    MySmallChangeDetailedModel instance = new MySmallChangeDetailedModel(repositoryManagerProvider.get());
    MySmallChangeDetailedModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MySmallChangeDetailedModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // Only records the providers; building and injecting happen later, in get().
  public static MySmallChangeDetailedModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MySmallChangeDetailedModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Creates the model from the repository manager alone, with no field injection, so mGson and
  // mApplication start out null.
  public static MySmallChangeDetailedModel newMySmallChangeDetailedModel(
      IRepositoryManager repositoryManager) {
    return new MySmallChangeDetailedModel(repositoryManager);
  }
}
