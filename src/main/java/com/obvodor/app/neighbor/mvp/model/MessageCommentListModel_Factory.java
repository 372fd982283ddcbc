/*
 * Creates MessageCommentListModel instances for Dagger from three providers. get() calls
 * provideInstance, which constructs the model with the repository manager and then sets mGson and
 * mApplication through MessageCommentListModel_MembersInjector. Every get() builds a new instance
 * and queries each provider again.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageCommentListModel_Factory implements Factory<MessageCommentListModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public MessageCommentListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public MessageCommentListModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Order matters: the instance must exist before its fields can be written. A failure in either
     * field provider leaves no model returned.
     */
    public static MessageCommentListModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        MessageCommentListModel instance = new MessageCommentListModel(repositoryManagerProvider.get());
        MessageCommentListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        MessageCommentListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    /**
     * Only stores the providers; no provider is queried here.
     */
    public static MessageCommentListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new MessageCommentListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Builds the model without field injection, so both injected fields stay null on the result.
     */
    public static MessageCommentListModel newMessageCommentListModel(IRepositoryManager repositoryManager) {
        return new MessageCommentListModel(repositoryManager);
    }
}
