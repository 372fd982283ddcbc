/*
 * Fills TalentExamineResultModel's injected Gson and Application fields from two providers.
 * injectMembers is the instance entry point and resolves both providers on each call. The static
 * injectMGson and injectMApplication write the fields and are shared with
 * TalentExamineResultModel_Factory, which builds the model first and then calls them.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TalentExamineResultModel_MembersInjector implements MembersInjector<TalentExamineResultModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TalentExamineResultModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TalentExamineResultModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TalentExamineResultModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TalentExamineResultModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(TalentExamineResultModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * This writes straight into the package-visible field, which works only because this class sits
   * in the model's package.
   */
  public static void injectMApplication(
      TalentExamineResultModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
