/*
 * Fills the Gson and Application fields of PayRecordDetailModel. injectMembers reads both values
 * from its providers, whereas the static inject methods take a value directly and are what the
 * record-detail factory calls just after construction. Because they write the package-private
 * fields directly, this class must live in the model's package.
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
public final class PayRecordDetailModel_MembersInjector implements MembersInjector<PayRecordDetailModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public PayRecordDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
                                          Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<PayRecordDetailModel> create(Provider<Gson> mGsonProvider,
                                                         Provider<Application> mApplicationProvider) {
        return new PayRecordDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(PayRecordDetailModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMGson(PayRecordDetailModel instance, Gson mGson) {
        // A plain store: any earlier value is replaced and null is accepted unchanged.
        instance.mGson = mGson;
    }

    public static void injectMApplication(PayRecordDetailModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
