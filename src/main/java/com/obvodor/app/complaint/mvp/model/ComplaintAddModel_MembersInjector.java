/*
 * Sets the field-injected members of a ComplaintAddModel. injectMembers pulls a Gson and an
 * Application from its providers, and the static setters let ComplaintAddModel_Factory fill the
 * same fields right after construction.
 */
package com.obvodor.app.complaint.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ComplaintAddModel_MembersInjector implements MembersInjector<ComplaintAddModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ComplaintAddModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ComplaintAddModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ComplaintAddModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ComplaintAddModel instance) {
    // Each call gets new values from the providers, so two calls may set different instances if
    // the providers are unscoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field write, allowed because this class shares the model's package and the field is
   * package-private.
   */
  public static void injectMGson(ComplaintAddModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Same package-private direct write as injectMGson.
   */
  public static void injectMApplication(ComplaintAddModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
