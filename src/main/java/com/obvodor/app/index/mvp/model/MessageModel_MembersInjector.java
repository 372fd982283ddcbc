/*
 * Dagger members injector that fills MessageModel's non-private mGson and mApplication fields.
 * injectMembers takes one value from each provider per call. MessageModel_Factory calls the static
 * setters directly, so it needs no injector object.
 */
package com.obvodor.app.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageModel_MembersInjector implements MembersInjector<MessageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MessageModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MessageModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MessageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MessageModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A direct field write that compiles only because this class shares MessageModel's package and
   * the field is package-visible.
   */
  public static void injectMGson(MessageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MessageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
