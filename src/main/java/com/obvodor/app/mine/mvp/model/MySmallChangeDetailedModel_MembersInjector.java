/*
 * Fills the package-private Gson and Application fields of an existing MySmallChangeDetailedModel.
 * injectMembers draws one value from each provider and writes Gson first, then Application, and
 * the static setters let the factory perform the same assignments without going through a
 * provider.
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
public final class MySmallChangeDetailedModel_MembersInjector implements MembersInjector<MySmallChangeDetailedModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MySmallChangeDetailedModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MySmallChangeDetailedModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MySmallChangeDetailedModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MySmallChangeDetailedModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Sets the field directly, which relies on this class being in the model's package.
  public static void injectMGson(MySmallChangeDetailedModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MySmallChangeDetailedModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
