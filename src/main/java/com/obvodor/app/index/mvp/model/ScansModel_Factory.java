/*
 * Supplies ScansModel instances. get hands the stored repository manager, Gson and Application
 * providers to provideInstance. provideInstance calls the ScansModel constructor with the manager,
 * then sets the two fields through ScansModel_MembersInjector. Each get reads every provider again
 * and returns a new model.
 */
package com.obvodor.app.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScansModel_Factory implements Factory<ScansModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ScansModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ScansModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ScansModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The manager goes through the constructor into BaseModel; the other two dependencies are set
    // as fields afterwards.
    ScansModel instance = new ScansModel(repositoryManagerProvider.get());
    ScansModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // After this line both injected fields are set, so the returned model is ready for
    // getGoodsCoupon.
    ScansModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ScansModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ScansModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Creates a ScansModel with only the constructor argument, leaving both injected fields null.
   */
  public static ScansModel newScansModel(IRepositoryManager repositoryManager) {
    return new ScansModel(repositoryManager);
  }
}
