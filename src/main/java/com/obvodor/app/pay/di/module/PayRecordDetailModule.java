/*
 * Binds PayRecordDetailContract.Model to PayRecordDetailModel; code in the record-detail component
 * that asks for the interface receives that activity-scoped model.
 */
package com.obvodor.app.pay.di.module;

import com.obvodor.app.pay.mvp.contract.PayRecordDetailContract;
import com.obvodor.app.pay.mvp.model.PayRecordDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PayRecordDetailModule {
    @Binds
    abstract PayRecordDetailContract.Model bindPayRecordDetailModel(PayRecordDetailModel payRecordDetailModel);
}
