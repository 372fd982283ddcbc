/*
 * A Dagger Factory for PersonalInformationModel. get forwards its stored providers to
 * provideInstance, which constructs the model with the repository manager and then injects Gson
 * and Application through PersonalInformationModel_MembersInjector. The factory holds no instance,
 * so each get yields a new model.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalInformationModel_Factory implements Factory<PersonalInformationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PersonalInformationModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PersonalInformationModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PersonalInformationModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction has to come before injection because the helpers write fields on an existing
    // object. The three providers are each asked once, in the order repository manager, Gson,
    // Application.
    PersonalInformationModel instance =
        new PersonalInformationModel(repositoryManagerProvider.get());
    PersonalInformationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PersonalInformationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * A static way to build the factory from the same three providers the constructor takes.
   */
  public static PersonalInformationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PersonalInformationModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only runs the constructor. The returned model's mGson and mApplication remain null until they
   * are injected separately.
   */
  public static PersonalInformationModel newPersonalInformationModel(
      IRepositoryManager repositoryManager) {
    return new PersonalInformationModel(repositoryManager);
  }
}
