/*
 * Supplies SetPayPasswordModel instances to Dagger. The factory only stores providers; the work
 * happens in provideInstance. That method resolves an IRepositoryManager for the constructor, then
 * sets Gson and Application using SetPayPasswordModel_MembersInjector's static methods. Nothing is
 * cached, so any per-activity sharing implied by @ActivityScope is not enforced in this class.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPayPasswordModel_Factory implements Factory<SetPayPasswordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SetPayPasswordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SetPayPasswordModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SetPayPasswordModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The repository manager is what the two request methods use, so it is the one dependency
    // fixed at construction; the other two are set afterwards.
    SetPayPasswordModel instance = new SetPayPasswordModel(repositoryManagerProvider.get());
    SetPayPasswordModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SetPayPasswordModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SetPayPasswordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SetPayPasswordModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection.
   */
  public static SetPayPasswordModel newSetPayPasswordModel(IRepositoryManager repositoryManager) {
    return new SetPayPasswordModel(repositoryManager);
  }
}
