/*
 * Creates MyTalentModel instances. It passes the repository manager from its provider to the
 * constructor, then assigns Gson and Application with MyTalentModel_MembersInjector's static
 * setters. get() calls provideInstance with the stored providers, so each call builds another
 * model and queries all three providers. newMyTalentModel only constructs the model and leaves the
 * two fields unset.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTalentModel_Factory implements Factory<MyTalentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyTalentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyTalentModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyTalentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction has to come before the field assignments, which write into the new object.
    MyTalentModel instance = new MyTalentModel(repositoryManagerProvider.get());
    MyTalentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyTalentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Fetches nothing from the providers; that waits until get() is called.
   */
  public static MyTalentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyTalentModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * mGson and mApplication are both null on the returned model until something injects them.
   */
  public static MyTalentModel newMyTalentModel(IRepositoryManager repositoryManager) {
    return new MyTalentModel(repositoryManager);
  }
}
