/*
 * Sets the Gson and Application fields on a MessageSetModel that already exists. injectMembers
 * pulls one value from each provider, Gson first, and the static setters let the factory reuse the
 * same assignments with values it has already fetched.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageSetModel_MembersInjector implements MembersInjector<MessageSetModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MessageSetModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MessageSetModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MessageSetModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MessageSetModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // A direct write to a package-private field, which depends on this class sharing the model's
  // package.
  public static void injectMGson(MessageSetModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MessageSetModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
