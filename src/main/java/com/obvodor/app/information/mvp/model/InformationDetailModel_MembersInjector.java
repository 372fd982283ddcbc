/*
 * Injects Gson and Application into an existing InformationDetailModel. injectMembers fetches a
 * value from each provider and passes it to the static setters, and the factory calls those same
 * setters directly after construction. Direct field access works because the fields are
 * package-private in the same package.
 */
package com.obvodor.app.information.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationDetailModel_MembersInjector
        implements MembersInjector<InformationDetailModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public InformationDetailModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<InformationDetailModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new InformationDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Pulls from both providers on every call, so injecting twice may replace the fields with new
     * objects.
     */
    @Override
    public void injectMembers(InformationDetailModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(InformationDetailModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    /**
     * Writes whatever it is given, including null, with no check.
     */
    public static void injectMApplication(InformationDetailModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
