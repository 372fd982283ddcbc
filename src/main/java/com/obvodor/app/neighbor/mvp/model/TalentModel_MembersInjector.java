/*
 * Writes a Gson and an Application from Dagger providers into an existing TalentModel's fields.
 * injectMembers reads both providers, while the static setters are shared with
 * TalentModel_Factory, so construction and later injection use the same assignment code.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TalentModel_MembersInjector implements MembersInjector<TalentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TalentModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TalentModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TalentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TalentModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(TalentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TalentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
