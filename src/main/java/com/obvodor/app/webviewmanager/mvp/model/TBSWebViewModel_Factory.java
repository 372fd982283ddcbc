/*
 * Builds TBSWebViewModel objects from three providers. The repository manager goes to the
 * constructor, then the Gson and the Application are written into the new object's fields through
 * the members injector's static setters, in that order.
 */
package com.obvodor.app.webviewmanager.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creation functor (factory) for {@link TBSWebViewModel}.
 */
public final class TBSWebViewModel_Factory implements Factory<TBSWebViewModel> {
  /**
   * Each provider is asked for a value on every get call, not once when the factory is made.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TBSWebViewModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Builds a new model on each call, since provideInstance always uses new and nothing here keeps
   * the result.
   */
  @Override
  public TBSWebViewModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static TBSWebViewModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The object must be constructed before the two field setters run, because they write into
    // this instance.
    TBSWebViewModel instance = new TBSWebViewModel(repositoryManagerProvider.get());
    TBSWebViewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TBSWebViewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TBSWebViewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TBSWebViewModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model from the repository manager alone, so mGson and mApplication stay null until
   * something injects them.
   */
  public static TBSWebViewModel newTBSWebViewModel(IRepositoryManager repositoryManager) {
    return new TBSWebViewModel(repositoryManager);
  }
}
