/*
 * Binds PayPendingDetailContract.Model to PayPendingDetailModel, so any request for the interface
 * in this component receives that activity-scoped model, built through its injectable constructor.
 */
package com.obvodor.app.pay.di.module;

import com.obvodor.app.pay.mvp.contract.PayPendingDetailContract;
import com.obvodor.app.pay.mvp.model.PayPendingDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PayPendingDetailModule {
    @Binds
    abstract PayPendingDetailContract.Model bindPayPendingDetailModel(PayPendingDetailModel payPendingDetailModel);
}
