/*
 * Dagger module that binds the third-party account Model interface to BindSocialAccountModel, so
 * injection points asking for the interface get that class.
 */
package com.obvodor.app.mine.di.module;

import com.obvodor.app.mine.mvp.contract.BindSocialAccountContract;
import com.obvodor.app.mine.mvp.model.BindSocialAccountModel;

import dagger.Binds;
import dagger.Module;

/**
 * 绑定第三方账号
 */
@Module
public abstract class BindSocialAccountModule {

    @Binds
    abstract BindSocialAccountContract.Model bindBindSocialAccountModel(BindSocialAccountModel model);

}
