package com.obvodor.app.certification.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Two-step creation of CheckInformationModel: the constructor receives the repository manager,
 * then the fields are injected.
 */
public final class CheckInformationModel_Factory implements Factory<CheckInformationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CheckInformationModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CheckInformationModel get() {
    // No caching here; each get() returns a new model.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CheckInformationModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // checkUserVerify needs only this repository manager; the injected fields are not used by it.
    CheckInformationModel instance = new CheckInformationModel(repositoryManagerProvider.get());
    CheckInformationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CheckInformationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CheckInformationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CheckInformationModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection; mGson and mApplication remain null.
   */
  public static CheckInformationModel newCheckInformationModel(
      IRepositoryManager repositoryManager) {
    return new CheckInformationModel(repositoryManager);
  }
}
