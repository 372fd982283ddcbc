/*
 * Assigns the Gson and Application fields on a MyBalancesModel that already exists. injectMembers
 * requests a value from each provider, setting Gson first, while the static setters allow the
 * factory to do the same writes with values it already holds.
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
public final class MyBalancesModel_MembersInjector implements MembersInjector<MyBalancesModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyBalancesModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyBalancesModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyBalancesModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MyBalancesModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // A direct assignment to a package-private field, possible only because this class shares the
  // model's package.
  public static void injectMGson(MyBalancesModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MyBalancesModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
