/*
 * Dagger module that binds the withdrawal Model interface to SmallChangeWithdrawalModel, so
 * injection points asking for the interface get that class in its place.
 */
package com.obvodor.app.mine.di.module;

import com.obvodor.app.mine.mvp.contract.SmallChangeWithdrawalContract;
import com.obvodor.app.mine.mvp.model.SmallChangeWithdrawalModel;

import dagger.Binds;
import dagger.Module;

/**
 * 零钱提现
 */
@Module
public abstract class SmallChangeWithdrawalModule {

    @Binds
    abstract SmallChangeWithdrawalContract.Model bindSmallChangeWithdrawalModel(SmallChangeWithdrawalModel model);

}
