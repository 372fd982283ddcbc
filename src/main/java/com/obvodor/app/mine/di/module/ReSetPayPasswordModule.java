/*
 * Dagger module that binds the forgotten payment password Model interface to
 * ReSetPayPasswordModel, so requests for the interface receive that class.
 */
package com.obvodor.app.mine.di.module;

import com.obvodor.app.mine.mvp.contract.ReSetPayPasswordContract;
import com.obvodor.app.mine.mvp.model.ReSetPayPasswordModel;

import dagger.Binds;
import dagger.Module;

/**
 * 忘记支付密码
 */
@Module
public abstract class ReSetPayPasswordModule {

    @Binds
    abstract ReSetPayPasswordContract.Model bindReSetPayPasswordModel(ReSetPayPasswordModel model);

}
