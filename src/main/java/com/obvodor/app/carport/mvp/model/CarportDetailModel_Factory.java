/*
 * Creates CarportDetailModel instances for Dagger. get builds a new model on every call: the
 * repository manager goes to the constructor, then the Gson and Application fields are set from
 * their providers. The static create and provideInstance repeat that wiring without a stored
 * factory, and newCarportDetailModel calls only the constructor.
 */
package com.obvodor.app.carport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarportDetailModel_Factory implements Factory<CarportDetailModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public CarportDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public CarportDetailModel get() {
        // Nothing is cached, so each get yields a separate model instance.
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static CarportDetailModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // The object has to exist before its fields can be set, so the constructor runs first,
        // then Gson, then Application.
        CarportDetailModel instance = new CarportDetailModel(repositoryManagerProvider.get());
        CarportDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        CarportDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static CarportDetailModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new CarportDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static CarportDetailModel newCarportDetailModel(IRepositoryManager repositoryManager) {
        // This path skips member injection, so mGson and mApplication remain null on the returned
        // model.
        return new CarportDetailModel(repositoryManager);
    }
}
