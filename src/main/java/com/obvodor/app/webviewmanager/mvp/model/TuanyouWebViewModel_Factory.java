/*
 * Builds TuanyouWebViewModel objects from three providers. The repository manager goes to the
 * constructor, and the Gson and the Application are then set on the new object through the members
 * injector's static setters, in that order.
 */
package com.obvodor.app.webviewmanager.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creation functor (factory) for {@link TuanyouWebViewModel}.
 */
public final class TuanyouWebViewModel_Factory implements Factory<TuanyouWebViewModel> {
  /**
   * Each provider is asked for a value on every get call rather than once at factory creation.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TuanyouWebViewModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Builds a new model on each call, since provideInstance always constructs one and nothing here
   * keeps it.
   */
  @Override
  public TuanyouWebViewModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static TuanyouWebViewModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction has to come first because the two setters that follow write into this instance.
    TuanyouWebViewModel instance = new TuanyouWebViewModel(repositoryManagerProvider.get());
    TuanyouWebViewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TuanyouWebViewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TuanyouWebViewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TuanyouWebViewModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model from the repository manager alone, leaving mGson and mApplication null until
   * injected; getSecretCode reads neither field.
   */
  public static TuanyouWebViewModel newTuanyouWebViewModel(IRepositoryManager repositoryManager) {
    return new TuanyouWebViewModel(repositoryManager);
  }
}
