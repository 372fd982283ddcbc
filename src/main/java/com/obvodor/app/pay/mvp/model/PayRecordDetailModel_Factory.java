/*
 * Produces PayRecordDetailModel objects for Dagger: get creates a model with the repository
 * manager from its provider, then sets Gson and Application through
 * PayRecordDetailModel_MembersInjector's static methods. All three providers are queried again on
 * each get, so each call yields a separate instance and nothing is cached here.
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
public final class PayRecordDetailModel_Factory implements Factory<PayRecordDetailModel> {
    // Kept as providers rather than values, so nothing is resolved until a model is requested.
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public PayRecordDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                                  Provider<Gson> mGsonProvider,
                                  Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public PayRecordDetailModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static PayRecordDetailModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider,
                                                 Provider<Gson> mGsonProvider,
                                                 Provider<Application> mApplicationProvider) {
        // Construction has to come first because the injected fields belong to the object being
        // built; the constructor only forwards the repository manager to BaseModel.
        PayRecordDetailModel instance = new PayRecordDetailModel(repositoryManagerProvider.get());
        PayRecordDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        PayRecordDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    // Captures the providers only; no model is created until get.
    public static PayRecordDetailModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                                Provider<Gson> mGsonProvider,
                                                Provider<Application> mApplicationProvider) {
        return new PayRecordDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    // Bypasses field injection, so the returned model keeps null mGson and mApplication.
    public static PayRecordDetailModel newPayRecordDetailModel(IRepositoryManager repositoryManager) {
        return new PayRecordDetailModel(repositoryManager);
    }
}
