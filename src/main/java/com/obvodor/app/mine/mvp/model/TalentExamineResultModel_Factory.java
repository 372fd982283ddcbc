/*
 * Makes TalentExamineResultModel instances on request from Dagger. The factory keeps three
 * providers, and get() passes them to the static provideInstance. That method builds the model
 * with an IRepositoryManager, then sets its Gson and Application fields through
 * TalentExamineResultModel_MembersInjector. Each get() returns a new model.
 * newTalentExamineResultModel calls only the constructor, leaving the two fields null.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TalentExamineResultModel_Factory implements Factory<TalentExamineResultModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TalentExamineResultModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TalentExamineResultModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static TalentExamineResultModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The repository manager is resolved first because the constructor needs it; the field values
    // are resolved only after the object exists.
    TalentExamineResultModel instance =
        new TalentExamineResultModel(repositoryManagerProvider.get());
    TalentExamineResultModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TalentExamineResultModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * This only stores the providers; none of them is called until get().
   */
  public static TalentExamineResultModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TalentExamineResultModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static TalentExamineResultModel newTalentExamineResultModel(
      IRepositoryManager repositoryManager) {
    return new TalentExamineResultModel(repositoryManager);
  }
}
