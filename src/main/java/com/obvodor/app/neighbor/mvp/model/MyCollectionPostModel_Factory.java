/*
 * Creates MyCollectionPostModel instances for Dagger. provideInstance constructs the model with
 * the repository manager's value, then assigns Gson and Application through the static setters of
 * MyCollectionPostModel_MembersInjector. get() delegates to it, so every call produces a new model
 * and queries all three providers again.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCollectionPostModel_Factory implements Factory<MyCollectionPostModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public MyCollectionPostModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public MyCollectionPostModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * The setters need an existing instance, so the constructor runs first. The two fields are
     * null until both inject calls have finished.
     */
    public static MyCollectionPostModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        MyCollectionPostModel instance = new MyCollectionPostModel(repositoryManagerProvider.get());
        MyCollectionPostModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        MyCollectionPostModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    /**
     * Stores the three providers for later get() calls without asking any of them for a value.
     */
    public static MyCollectionPostModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new MyCollectionPostModel_Factory(repositoryManagerProvider, mGsonProvider,
                mApplicationProvider);
    }

    /**
     * Builds the model without field injection, so mGson and mApplication stay null on the
     * returned instance.
     */
    public static MyCollectionPostModel newMyCollectionPostModel(IRepositoryManager repositoryManager) {
        return new MyCollectionPostModel(repositoryManager);
    }
}
