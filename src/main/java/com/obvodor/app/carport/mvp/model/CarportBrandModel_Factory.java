package com.obvodor.app.carport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for CarportBrandModel: constructor injection of the repository manager, then field
 * injection.
 */
public final class CarportBrandModel_Factory implements Factory<CarportBrandModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public CarportBrandModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    /**
     * Not cached; every get() returns a separate instance.
     */
    @Override
    public CarportBrandModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * The order matters: the fields can be set only after the object exists.
     */
    public static CarportBrandModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        CarportBrandModel instance = new CarportBrandModel(repositoryManagerProvider.get());
        CarportBrandModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        CarportBrandModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static CarportBrandModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new CarportBrandModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * Bypasses field injection; mGson and mApplication stay null on the result.
     */
    public static CarportBrandModel newCarportBrandModel(IRepositoryManager repositoryManager) {
        return new CarportBrandModel(repositoryManager);
    }
}
