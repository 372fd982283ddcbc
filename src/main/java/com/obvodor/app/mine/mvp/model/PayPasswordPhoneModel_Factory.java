/*
 * A Dagger Factory for PayPasswordPhoneModel. get passes the three stored providers to
 * provideInstance, which constructs the model with the repository manager and then sets mGson and
 * mApplication through PayPasswordPhoneModel_MembersInjector. Nothing is cached in this class, so
 * every get returns a new model.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPasswordPhoneModel_Factory implements Factory<PayPasswordPhoneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PayPasswordPhoneModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PayPasswordPhoneModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PayPasswordPhoneModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first so the injector helpers have an object to write into. The
    // repository manager, Gson and Application providers are each asked once, in that order.
    PayPasswordPhoneModel instance =
        new PayPasswordPhoneModel(repositoryManagerProvider.get());
    PayPasswordPhoneModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PayPasswordPhoneModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * A static counterpart to the constructor that takes the same three providers.
   */
  public static PayPasswordPhoneModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PayPasswordPhoneModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model has null mGson and mApplication until they are
   * injected separately.
   */
  public static PayPasswordPhoneModel newPayPasswordPhoneModel(IRepositoryManager repositoryManager) {
    return new PayPasswordPhoneModel(repositoryManager);
  }
}
