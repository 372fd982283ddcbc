/*
 * Sets the @Inject fields of an existing InformationModel. injectMembers reads both providers and
 * hands their values to the static setters, which the factory also uses right after construction.
 * The setters write the package-private fields directly from the same package.
 */
package com.obvodor.app.information.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationModel_MembersInjector implements MembersInjector<InformationModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public InformationModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<InformationModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new InformationModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Calls get() on both providers every time, so each injection may assign fresh objects.
     */
    @Override
    public void injectMembers(InformationModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Direct assignment with no validation, so null clears the field.
     */
    public static void injectMGson(InformationModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(InformationModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
