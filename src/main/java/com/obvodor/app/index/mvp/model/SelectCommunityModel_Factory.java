/*
 * Builds SelectCommunityModel instances. get takes the stored providers for a repository manager,
 * a Gson and an Application and passes them to provideInstance. provideInstance calls the
 * constructor with the manager, then sets both fields through SelectCommunityModel_MembersInjector
 * before returning. Each get reads the providers again and returns a new model.
 */
package com.obvodor.app.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCommunityModel_Factory implements Factory<SelectCommunityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectCommunityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SelectCommunityModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SelectCommunityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor takes only the repository manager; everything else is set as fields
    // afterwards.
    SelectCommunityModel instance = new SelectCommunityModel(repositoryManagerProvider.get());
    // Field injection must follow construction; until these two lines run, mGson and mApplication
    // are null.
    SelectCommunityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SelectCommunityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SelectCommunityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // A static way to get a factory; no provider is read at this point.
    return new SelectCommunityModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs without injecting fields, so the caller has to set mGson and mApplication before
   * using them.
   */
  public static SelectCommunityModel newSelectCommunityModel(
      IRepositoryManager repositoryManager) {
    return new SelectCommunityModel(repositoryManager);
  }
}
