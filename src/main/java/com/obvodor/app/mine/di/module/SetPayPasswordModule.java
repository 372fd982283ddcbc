/*
 * Dagger module that binds the payment password Model interface to SetPayPasswordModel, so
 * injection points asking for the interface get that class.
 */
package com.obvodor.app.mine.di.module;

import com.obvodor.app.mine.mvp.contract.SetPayPasswordContract;
import com.obvodor.app.mine.mvp.model.SetPayPasswordModel;

import dagger.Binds;
import dagger.Module;

/**
 * 设置/修改支付密码
 */
@Module
public abstract class SetPayPasswordModule {

    @Binds
    abstract SetPayPasswordContract.Model bindSetPayPasswordModel(SetPayPasswordModel model);

}
