/*
 * Dagger module that binds the account detail Model interface to AccountDetailModel, so requests
 * for the interface receive that implementation.
 */
package com.obvodor.app.mine.di.module;

import com.obvodor.app.mine.mvp.contract.AccountDetailContract;
import com.obvodor.app.mine.mvp.model.AccountDetailModel;

import dagger.Binds;
import dagger.Module;

/**
 * 个人账户详情
 */
@Module
public abstract class AccountDetailModule {

    @Binds
    abstract AccountDetailContract.Model bindAccountDetailModel(AccountDetailModel model);

}
