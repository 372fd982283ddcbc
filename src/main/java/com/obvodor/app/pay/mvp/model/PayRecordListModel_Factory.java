/*
 * Creates PayRecordListModel instances for Dagger. get() passes a repository manager from its
 * provider to the constructor, then sets the Gson and Application fields through
 * PayRecordListModel_MembersInjector, so each call returns a new, fully injected model. create
 * wraps three providers in a factory, and newPayRecordListModel builds a model from the
 * constructor argument alone.
 */
package com.obvodor.app.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayRecordListModel_Factory implements Factory<PayRecordListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PayRecordListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PayRecordListModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PayRecordListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Fields are set only after the constructor has returned, so the constructor itself cannot use
    // mGson or mApplication.
    PayRecordListModel instance = new PayRecordListModel(repositoryManagerProvider.get());
    PayRecordListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PayRecordListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PayRecordListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PayRecordListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No field injection happens here; mGson and mApplication stay null unless they are set
   * afterwards.
   */
  public static PayRecordListModel newPayRecordListModel(IRepositoryManager repositoryManager) {
    return new PayRecordListModel(repositoryManager);
  }
}
