/*
 * Binds PayPendingListContract.Model to PayPendingListModel, so requests for the interface inside
 * the list component get the activity-scoped model created by its injectable constructor.
 */
package com.obvodor.app.pay.di.module;

import com.obvodor.app.pay.mvp.contract.PayPendingListContract;
import com.obvodor.app.pay.mvp.model.PayPendingListModel;

import dagger.Binds;
import dagger.Module;

/**
 * 缴费模块
 */
@Module
public abstract class PayPendingListModule {
    @Binds
    abstract PayPendingListContract.Model bindPayPendingListModel(PayPendingListModel payPendingListModel);
}
