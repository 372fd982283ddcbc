/*
 * Creates CarportBindCarModel instances for Dagger. get builds a fresh model on every call: the
 * repository manager goes to the constructor, then the Gson and Application fields are filled from
 * their providers. The static create and provideInstance run the same wiring without a stored
 * factory, while newCarportBindCarModel runs only the constructor.
 */
package com.obvodor.app.carport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarportBindCarModel_Factory implements Factory<CarportBindCarModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public CarportBindCarModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public CarportBindCarModel get() {
        // There is no caching here, so each call returns a distinct model instance.
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static CarportBindCarModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // The constructor must run first because the fields can only be set on an existing object;
        // the Gson field is set before the Application field.
        CarportBindCarModel instance = new CarportBindCarModel(repositoryManagerProvider.get());
        CarportBindCarModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        CarportBindCarModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static CarportBindCarModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new CarportBindCarModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * An instance made this way has mGson and mApplication still null, since no member injection
     * runs.
     */
    public static CarportBindCarModel newCarportBindCarModel(IRepositoryManager repositoryManager) {
        return new CarportBindCarModel(repositoryManager);
    }
}
