/*
 * Dagger module that binds the recharge Model interface to RechargeModel, so requests for the
 * interface receive that implementation.
 */
package com.obvodor.app.mine.di.module;

import com.obvodor.app.mine.mvp.contract.RechargeContract;
import com.obvodor.app.mine.mvp.model.RechargeModel;

import dagger.Binds;
import dagger.Module;

/**
 * 零钱充值
 */
@Module
public abstract class RechargeModule {

    @Binds
    abstract RechargeContract.Model bindRechargeModel(RechargeModel model);

}
