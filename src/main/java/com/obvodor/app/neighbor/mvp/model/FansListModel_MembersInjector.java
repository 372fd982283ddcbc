/*
 * Fills the two injectable fields of an existing FansListModel from stored providers. The static
 * setters assign the fields directly. This works because the fields are package-private and this
 * class is in the same package. The factory reuses these setters right after construction.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FansListModel_MembersInjector implements MembersInjector<FansListModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public FansListModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<FansListModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new FansListModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Gson is set before Application, and both providers are queried again on each call.
     */
    @Override
    public void injectMembers(FansListModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(FansListModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(FansListModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
