/*
 * Sets the field-injected members of a ComplaintListModel. injectMembers pulls a Gson and an
 * Application from its providers, and the static setters let ComplaintListModel_Factory fill the
 * same fields right after construction.
 */
package com.obvodor.app.complaint.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ComplaintListModel_MembersInjector implements MembersInjector<ComplaintListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ComplaintListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ComplaintListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ComplaintListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ComplaintListModel instance) {
    // Each call gets new values from the providers, so two calls may set different instances if
    // the providers are unscoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field write, allowed because this class shares the model's package and the field is
   * package-private.
   */
  public static void injectMGson(ComplaintListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Same package-private direct write as injectMGson.
   */
  public static void injectMApplication(ComplaintListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
