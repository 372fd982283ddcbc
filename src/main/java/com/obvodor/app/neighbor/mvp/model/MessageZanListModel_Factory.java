/*
 * Creates MessageZanListModel instances for Dagger from three providers. get() forwards to
 * provideInstance. That method constructs the model with the repository manager and then writes
 * Gson and Application through MessageZanListModel_MembersInjector. Each call produces a separate
 * instance and asks every provider again.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageZanListModel_Factory implements Factory<MessageZanListModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public MessageZanListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public MessageZanListModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Construction must come first because the setters need an instance. Both fields stay null
     * until their inject calls have run.
     */
    public static MessageZanListModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        MessageZanListModel instance = new MessageZanListModel(repositoryManagerProvider.get());
        MessageZanListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        MessageZanListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    /**
     * Only stores the providers; nothing is built or queried yet.
     */
    public static MessageZanListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new MessageZanListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Bypasses field injection, leaving mGson and mApplication null on the returned model.
     */
    public static MessageZanListModel newMessageZanListModel(IRepositoryManager repositoryManager) {
        return new MessageZanListModel(repositoryManager);
    }
}
