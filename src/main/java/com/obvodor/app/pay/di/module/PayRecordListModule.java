/*
 * Binds PayRecordListContract.Model to PayRecordListModel, so anything in the record-list
 * component that asks for the interface receives a PayRecordListModel.
 */
package com.obvodor.app.pay.di.module;

import com.obvodor.app.pay.mvp.contract.PayRecordListContract;
import com.obvodor.app.pay.mvp.model.PayRecordListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PayRecordListModule {
    @Binds
    abstract PayRecordListContract.Model bindPayRecordListModel(PayRecordListModel payRecordListModel);

}
