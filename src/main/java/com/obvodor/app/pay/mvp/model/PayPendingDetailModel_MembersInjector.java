/*
 * Fills the two field-injected members of PayPendingDetailModel. injectMembers takes one value
 * from each provider and assigns it; the static inject methods assign a value they are given and
 * are what the model's factory calls right after construction. They write the package-private
 * fields directly, which works only because this class sits in the model's package.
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
public final class PayPendingDetailModel_MembersInjector implements MembersInjector<PayPendingDetailModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public PayPendingDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
                                           Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<PayPendingDetailModel> create(Provider<Gson> mGsonProvider,
                                                          Provider<Application> mApplicationProvider) {
        return new PayPendingDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(PayPendingDetailModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(PayPendingDetailModel instance, Gson mGson) {
        // Plain assignment: an earlier value is replaced and no null check is made.
        instance.mGson = mGson;
    }

    public static void injectMApplication(PayPendingDetailModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
