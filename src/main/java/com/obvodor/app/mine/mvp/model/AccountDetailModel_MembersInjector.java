/*
 * Sets the Gson and Application fields on an AccountDetailModel that already exists. The static
 * helpers assign the package-private fields directly, which is why this class shares the model's
 * package. injectMembers resolves both providers and routes the values through those helpers.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountDetailModel_MembersInjector implements MembersInjector<AccountDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AccountDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AccountDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AccountDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Both providers are queried on every call, so a second injection overwrites both fields with
   * the providers' current results.
   */
  @Override
  public void injectMembers(AccountDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AccountDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AccountDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
