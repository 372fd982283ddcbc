/*
 * Fills the @Inject fields of an already constructed AllInformationModel. injectMembers pulls a
 * value from each provider and writes it through the static setters, which the factory also calls
 * right after construction. The setters can assign the fields directly because they share the
 * model's package and the fields are package-private.
 */
package com.obvodor.app.information.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllInformationModel_MembersInjector
        implements MembersInjector<AllInformationModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public AllInformationModel_MembersInjector(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<AllInformationModel> create(
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new AllInformationModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Calls get() on each provider on every invocation, so repeated injection can assign different
     * objects if the providers are unscoped.
     */
    @Override
    public void injectMembers(AllInformationModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Plain field assignment with no null check, so passing null clears the field.
     */
    public static void injectMGson(AllInformationModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(AllInformationModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
