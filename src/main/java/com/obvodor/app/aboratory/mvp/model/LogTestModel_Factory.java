/*
 * This Dagger Factory builds a LogTestModel on request. get() feeds the repository manager to the
 * constructor, then fills the Gson and Application fields using the members injector's static
 * setters. No instance is cached, so each get() returns a newly constructed model.
 */
package com.obvodor.app.aboratory.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogTestModel_Factory implements Factory<LogTestModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LogTestModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LogTestModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static LogTestModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    LogTestModel instance = new LogTestModel(repositoryManagerProvider.get());
    // The fields are set after the constructor finishes, so the constructor cannot use them; they
    // are still null there.
    LogTestModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LogTestModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LogTestModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LogTestModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This builds a model without field injection, so mGson and mApplication are null until
   * assigned.
   */
  public static LogTestModel newLogTestModel(IRepositoryManager repositoryManager) {
    return new LogTestModel(repositoryManager);
  }
}
