/*
 * Sets the Gson and Application fields on a PersonalInformationModel that already exists.
 * injectMembers pulls both values from its stored providers, and the static helpers let the
 * factory pass values in directly.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInformationModel_MembersInjector implements MembersInjector<PersonalInformationModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PersonalInformationModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PersonalInformationModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PersonalInformationModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PersonalInformationModel instance) {
    // Every call asks both providers again and overwrites both fields, with Gson first and then
    // Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly. This is possible because mGson is package-private and this
   * injector is in the same package.
   */
  public static void injectMGson(PersonalInformationModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      PersonalInformationModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
