/*
 * Assigns the field-injected members of PayPendingListModel: injectMembers pulls a Gson and an
 * Application from its providers, while the static injectMGson and injectMApplication set values
 * handed in directly, which is how the model's factory uses them after construction. Direct writes
 * to the package-private fields require this class to share the model's package.
 */
package com.obvodor.app.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PayPendingListModel_MembersInjector implements MembersInjector<PayPendingListModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public PayPendingListModel_MembersInjector(Provider<Gson> mGsonProvider,
                                         Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<PayPendingListModel> create(Provider<Gson> mGsonProvider,
                                                        Provider<Application> mApplicationProvider) {
        return new PayPendingListModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(PayPendingListModel instance) {
        // Order is fixed, Gson then Application, and neither assignment depends on the other.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(PayPendingListModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(PayPendingListModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
