/*
 * Sets the two injected fields of CarportBindCarModel from providers. This happens either through
 * injectMembers on an existing instance or through the static helpers that the factory calls right
 * after construction. The class sits in the model's package because those fields are
 * package-private.
 */
package com.obvodor.app.carport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarportBindCarModel_MembersInjector implements MembersInjector<CarportBindCarModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public CarportBindCarModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<CarportBindCarModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new CarportBindCarModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(CarportBindCarModel instance) {
        // Each provider is asked for its value at the moment of injection, Gson first, then
        // Application.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(CarportBindCarModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(CarportBindCarModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
