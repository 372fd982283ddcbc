/*
 * Writes the Gson and Application fields of a MessageFansModel from two providers. The static
 * setters assign the package-private fields directly, which works because this class is in the
 * same package. The factory calls the setters right after construction, and injectMembers applies
 * them to an instance that already exists.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFansModel_MembersInjector implements MembersInjector<MessageFansModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public MessageFansModel_MembersInjector(Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<MessageFansModel> create(Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new MessageFansModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Each call asks both providers again and sets Gson before Application.
     */
    @Override
    public void injectMembers(MessageFansModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(MessageFansModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(MessageFansModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
