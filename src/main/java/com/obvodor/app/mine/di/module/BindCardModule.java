/*
 * Dagger module that binds the bind-card Model interface to BindCardModel, so requests for the
 * interface receive that implementation.
 */
package com.obvodor.app.mine.di.module;

import com.obvodor.app.mine.mvp.contract.BindCardContract;
import com.obvodor.app.mine.mvp.model.BindCardModel;

import dagger.Binds;
import dagger.Module;

/**
 * 发工银行卡
 */
@Module
public abstract class BindCardModule {

    @Binds
    abstract BindCardContract.Model bindBindCardModel(BindCardModel model);

}
