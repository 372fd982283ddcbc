package com.obvodor.app.carport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarportBrandModel_MembersInjector implements MembersInjector<CarportBrandModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public CarportBrandModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<CarportBrandModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new CarportBrandModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Calls each provider again, so repeated injection may replace the fields with new objects.
     */
    @Override
    public void injectMembers(CarportBrandModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(CarportBrandModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(CarportBrandModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
