/*
 * This Dagger Factory constructs a PayTestModel from three providers. get() passes the repository
 * manager to the constructor, then sets the Gson and Application fields through static setters on
 * PayTestModel_MembersInjector. This factory holds no instance, so each get() yields a new model.
 */
package com.obvodor.app.aboratory.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayTestModel_Factory implements Factory<PayTestModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PayTestModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PayTestModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PayTestModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    PayTestModel instance = new PayTestModel(repositoryManagerProvider.get());
    // Field injection follows construction, so mGson and mApplication are still null inside the
    // constructor.
    PayTestModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PayTestModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PayTestModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PayTestModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This creates a model with no field injection, so mGson and mApplication stay null until
   * something assigns them.
   */
  public static PayTestModel newPayTestModel(IRepositoryManager repositoryManager) {
    return new PayTestModel(repositoryManager);
  }
}
