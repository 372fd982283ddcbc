/*
 * Sets the two field-injected dependencies, a Gson and an Application, on a PayTestModel that
 * already exists. injectMembers takes one value from each stored provider and passes it to the
 * static setters. Code that already holds the values can call those setters directly without going
 * through a provider.
 */
package com.obvodor.app.aboratory.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The target must be fully constructed before injectMembers runs, because the fields are assigned
 * on the instance that is passed in.
 */
public final class PayTestModel_MembersInjector implements MembersInjector<PayTestModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PayTestModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PayTestModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PayTestModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PayTestModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-visible field directly, so this class has to stay in PayTestModel's
   * package.
   */
  public static void injectMGson(PayTestModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PayTestModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
