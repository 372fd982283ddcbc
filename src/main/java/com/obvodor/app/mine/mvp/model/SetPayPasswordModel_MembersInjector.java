/*
 * Supplies SetPayPasswordModel's two field dependencies, Gson and Application, once the model has
 * been constructed. create wraps the providers in an injector, and injectMembers resolves both and
 * delegates to the static setters. SetPayPasswordModel_Factory also calls those setters directly
 * in its provideInstance.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPayPasswordModel_MembersInjector implements MembersInjector<SetPayPasswordModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SetPayPasswordModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SetPayPasswordModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SetPayPasswordModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SetPayPasswordModel instance) {
    // Each provider is queried once per injectMembers call, so injecting the same model twice
    // replaces both fields with whatever the providers return then.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SetPayPasswordModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SetPayPasswordModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
