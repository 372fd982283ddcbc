/*
 * Dagger module that binds the payment password phone check Model interface to
 * PayPasswordPhoneModel, so requests for the interface get that class.
 */
package com.obvodor.app.mine.di.module;

import com.obvodor.app.mine.mvp.contract.PayPasswordPhoneContract;
import com.obvodor.app.mine.mvp.model.PayPasswordPhoneModel;

import dagger.Binds;
import dagger.Module;

/**
 * 设置/修改支付密码手机验证
 */
@Module
public abstract class PayPasswordPhoneModule {

    @Binds
    abstract PayPasswordPhoneContract.Model bindPayPasswordPhoneModel(PayPasswordPhoneModel model);

}
