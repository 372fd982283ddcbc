/*
 * Creates FansListModel instances for Dagger. It calls the constructor with the repository
 * manager, then writes the Gson and Application fields through the static setters of
 * FansListModel_MembersInjector. It keeps three providers and asks each of them for a value on
 * every get(), so each call builds a new model.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FansListModel_Factory implements Factory<FansListModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public FansListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public FansListModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * The constructor has to run first because the field setters need an instance. Until both
     * inject calls return, mGson and mApplication are null.
     */
    public static FansListModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        FansListModel instance = new FansListModel(repositoryManagerProvider.get());
        FansListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        FansListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    /**
     * Static entry point that only stores the three providers. No model is built until get() is
     * called.
     */
    public static FansListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new FansListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Skips field injection, so a model made here keeps mGson and mApplication null.
     */
    public static FansListModel newFansListModel(IRepositoryManager repositoryManager) {
        return new FansListModel(repositoryManager);
    }
}
