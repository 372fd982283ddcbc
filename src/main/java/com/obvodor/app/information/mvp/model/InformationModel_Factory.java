/*
 * Builds InformationModel instances for the list fragment's graph. Each get() takes values from
 * the three providers, constructs the model with the repository manager, and only then sets Gson
 * and Application through the static setters of the members injector. create() wraps providers in
 * a factory, and newInformationModel() builds through the constructor alone, without field
 * injection.
 */
package com.obvodor.app.information.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationModel_Factory implements Factory<InformationModel> {
    /**
     * The source of the constructor argument, read once per get().
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public InformationModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public InformationModel get() {
        // Yields a new instance on every call, because this class itself does no caching.
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static InformationModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        // Construction hands the repository manager to BaseModel, and the two calls below then
        // fill the fields that the constructor does not set.
        InformationModel instance = new InformationModel(repositoryManagerProvider.get());
        InformationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        InformationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static InformationModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new InformationModel_Factory(
                repositoryManagerProvider,
                mGsonProvider,
                mApplicationProvider);
    }

    /**
     * The returned model keeps null mGson and mApplication until something injects them.
     */
    public static InformationModel newInformationModel(IRepositoryManager repositoryManager) {
        return new InformationModel(repositoryManager);
    }
}
