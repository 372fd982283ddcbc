/*
 * Builds ShowFunctionModel instances for the injection graph. get takes a repository manager from
 * its provider, constructs the model, and then fills its Gson and Application fields through
 * ShowFunctionModel_MembersInjector's static setters. The fields can only be set once the object
 * exists, which fixes this order. create wraps three providers into a factory, and
 * newShowFunctionModel constructs a model without any field injection.
 */
package com.obvodor.app.aboratory.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per dependency and keeps no built instance, so each get call returns a new
 * model.
 */
public final class ShowFunctionModel_Factory implements Factory<ShowFunctionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShowFunctionModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ShowFunctionModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ShowFunctionModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction has to come first, because the two setters below need an existing instance to
    // write into.
    ShowFunctionModel instance = new ShowFunctionModel(repositoryManagerProvider.get());
    ShowFunctionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ShowFunctionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ShowFunctionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShowFunctionModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model keeps mGson and mApplication null until some caller injects them.
   */
  public static ShowFunctionModel newShowFunctionModel(IRepositoryManager repositoryManager) {
    return new ShowFunctionModel(repositoryManager);
  }
}
