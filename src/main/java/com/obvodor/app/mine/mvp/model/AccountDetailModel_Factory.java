/*
 * Builds AccountDetailModel objects for Dagger. get forwards the three stored providers to
 * provideInstance, which calls the constructor with a repository manager and then sets the Gson
 * and Application fields through AccountDetailModel_MembersInjector. Every call resolves the
 * providers again and returns a new model; no instance is cached here.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDetailModel_Factory implements Factory<AccountDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AccountDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AccountDetailModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Construction must come before the two field writes. Between them the new object has a
   * repository manager, but mGson and mApplication are still null.
   */
  public static AccountDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    AccountDetailModel instance = new AccountDetailModel(repositoryManagerProvider.get());
    AccountDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AccountDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Keeps the providers as given and resolves none of them until get is called.
   */
  public static AccountDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AccountDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model has null mGson and mApplication until they are
   * set some other way.
   */
  public static AccountDetailModel newAccountDetailModel(IRepositoryManager repositoryManager) {
    return new AccountDetailModel(repositoryManager);
  }
}
