/*
 * Fills the two injected fields of CarportDetailModel from providers. This is done through
 * injectMembers on an existing instance or through the static helpers the factory calls after
 * construction. It shares the model's package because those fields are package-private.
 */
package com.obvodor.app.carport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarportDetailModel_MembersInjector implements MembersInjector<CarportDetailModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public CarportDetailModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<CarportDetailModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new CarportDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(CarportDetailModel instance) {
        // The providers are queried at injection time, Gson first and Application second.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(CarportDetailModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(CarportDetailModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
