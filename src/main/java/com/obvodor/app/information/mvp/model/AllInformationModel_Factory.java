/*
 * Builds AllInformationModel instances for the dependency graph. Each get() reads all three
 * providers, constructs a new model with the repository manager, then writes Gson and Application
 * through the static setters of the members injector. Construction comes before field injection,
 * so both fields are null while the constructor runs. create() wraps a set of providers in a new
 * factory, and newAllInformationModel() performs construction alone.
 */
package com.obvodor.app.information.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllInformationModel_Factory implements Factory<AllInformationModel> {
    /**
     * Supplies the only constructor argument, and is read once per get().
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public AllInformationModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public AllInformationModel get() {
        // Returns a fresh model on every call, because this class holds no cached instance.
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static AllInformationModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        // Runs the constructor first so BaseModel receives the repository manager, and the two
        // field writes below then complete the object.
        AllInformationModel instance = new AllInformationModel(repositoryManagerProvider.get());
        AllInformationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        AllInformationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static AllInformationModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new AllInformationModel_Factory(
                repositoryManagerProvider,
                mGsonProvider,
                mApplicationProvider);
    }

    /**
     * Skips field injection, so mGson and mApplication of the result stay null unless the caller
     * sets them.
     */
    public static AllInformationModel newAllInformationModel(IRepositoryManager repositoryManager) {
        return new AllInformationModel(repositoryManager);
    }
}
