/*
 * Sets the Gson and Application fields of a MessageCommentListModel from two stored providers. The
 * static setters write the package-private fields directly from this same-package class.
 * MessageCommentListModel_Factory calls those setters after construction, and injectMembers calls
 * them for an instance that already exists.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageCommentListModel_MembersInjector implements MembersInjector<MessageCommentListModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public MessageCommentListModel_MembersInjector(Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<MessageCommentListModel> create(Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new MessageCommentListModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * Queries each provider on every call and assigns Gson first, then Application.
     */
    @Override
    public void injectMembers(MessageCommentListModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(MessageCommentListModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(MessageCommentListModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
