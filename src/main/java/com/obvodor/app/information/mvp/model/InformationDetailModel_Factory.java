/*
 * Creates InformationDetailModel instances for the activity's graph. get() takes a repository
 * manager, Gson and Application from the three providers, builds the model through its
 * constructor, then assigns the two fields with the static setters of the members injector. The
 * fields are therefore unset until the constructor has returned. create() bundles the providers
 * into a factory, and newInformationDetailModel() only constructs.
 */
package com.obvodor.app.information.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationDetailModel_Factory implements Factory<InformationDetailModel> {
    /**
     * Feeds the constructor, and is read on each get().
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public InformationDetailModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public InformationDetailModel get() {
        // Returns a new model on each call, because this class keeps no instance.
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static InformationDetailModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        // The constructor must run before the field writes, since there is no object to inject
        // into until it exists.
        InformationDetailModel instance =
                new InformationDetailModel(repositoryManagerProvider.get());
        InformationDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        InformationDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static InformationDetailModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> mGsonProvider,
            Provider<Application> mApplicationProvider) {
        return new InformationDetailModel_Factory(
                repositoryManagerProvider,
                mGsonProvider,
                mApplicationProvider);
    }

    /**
     * Leaves mGson and mApplication null, because no field injection happens on this path.
     */
    public static InformationDetailModel newInformationDetailModel(IRepositoryManager repositoryManager) {
        return new InformationDetailModel(repositoryManager);
    }
}
