/*
 * Populates the two injectable fields of a MessageZanListModel from stored providers. The static
 * setters assign the package-private fields directly from this same-package class.
 * MessageZanListModel_Factory uses them after construction, and injectMembers applies both to an
 * instance that already exists.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageZanListModel_MembersInjector implements MembersInjector<MessageZanListModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public MessageZanListModel_MembersInjector(Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<MessageZanListModel> create(Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new MessageZanListModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Both providers are queried on every call, and Gson is assigned before Application.
     */
    @Override
    public void injectMembers(MessageZanListModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(MessageZanListModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(MessageZanListModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
