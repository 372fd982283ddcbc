/*
 * Creates PayPendingDetailModel instances for Dagger's object graph: get builds a new model from
 * the repository manager provider, then sets its Gson and Application fields through
 * PayPendingDetailModel_MembersInjector. Each get resolves every provider again and yields a fresh
 * object, so this class does no caching of its own.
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
public final class PayPendingDetailModel_Factory implements Factory<PayPendingDetailModel> {
    // Held, not resolved: the providers are only asked for values inside provideInstance.
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public PayPendingDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                                   Provider<Gson> mGsonProvider,
                                   Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public PayPendingDetailModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static PayPendingDetailModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
                                                  Provider<Gson> mGsonProvider,
                                                  Provider<Application> mApplicationProvider) {
        // Constructor first, field injection second, since the fields can only be set on an
        // existing object; the constructor itself only passes the repository manager to BaseModel.
        PayPendingDetailModel instance = new PayPendingDetailModel(repositoryManagerProvider.get());
        PayPendingDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        PayPendingDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    // Only stores the three providers; nothing is created until get is called.
    public static PayPendingDetailModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                                 Provider<Gson> mGsonProvider,
                                                 Provider<Application> mApplicationProvider) {
        return new PayPendingDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    // Returns a model whose mGson and mApplication remain null, as no field injection happens on
    // this path.
    public static PayPendingDetailModel newPayPendingDetailModel(IRepositoryManager repositoryManager) {
        return new PayPendingDetailModel(repositoryManager);
    }
}
