/*
 * Supplies PayPendingListModel objects to Dagger: get constructs a model from the repository
 * manager provider and then sets its Gson and Application fields through
 * PayPendingListModel_MembersInjector's static methods. Every get call queries all three providers
 * again and returns a new instance, so this class keeps no cache.
 */
package com.obvodor.app.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PayPendingListModel_Factory implements Factory<PayPendingListModel> {
    // Providers are stored untouched and only queried inside provideInstance.
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public PayPendingListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                                 Provider<Gson> mGsonProvider,
                                 Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public PayPendingListModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static PayPendingListModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
                                                Provider<Gson> mGsonProvider,
                                                Provider<Application> mApplicationProvider) {
        // The constructor must run before the fields can be assigned; it does nothing beyond
        // handing the repository manager to BaseModel.
        PayPendingListModel instance = new PayPendingListModel(repositoryManagerProvider.get());
        PayPendingListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        PayPendingListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    // Wraps the providers without calling them; creation waits for get.
    public static PayPendingListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                               Provider<Gson> mGsonProvider,
                                               Provider<Application> mApplicationProvider) {
        return new PayPendingListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    // Constructor-only path: the result has null mGson and mApplication because no field injection
    // happens.
    public static PayPendingListModel newPayPendingListModel(IRepositoryManager repositoryManager) {
        return new PayPendingListModel(repositoryManager);
    }
}
