/*
 * Creates MessageFansModel instances for Dagger. provideInstance constructs the model with the
 * repository manager's value and then assigns Gson and Application through
 * MessageFansModel_MembersInjector. get() delegates to it, so every call builds a new model and
 * asks all three providers for values.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageFansModel_Factory implements Factory<MessageFansModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public MessageFansModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public MessageFansModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * The fields can only be set once the instance exists, and they are null between the
     * constructor and the two inject calls.
     */
    public static MessageFansModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        MessageFansModel instance = new MessageFansModel(repositoryManagerProvider.get());
        MessageFansModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        MessageFansModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    /**
     * Wraps the three providers without querying them.
     */
    public static MessageFansModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new MessageFansModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Constructs without field injection, so mGson and mApplication remain null.
     */
    public static MessageFansModel newMessageFansModel(IRepositoryManager repositoryManager) {
        return new MessageFansModel(repositoryManager);
    }
}
