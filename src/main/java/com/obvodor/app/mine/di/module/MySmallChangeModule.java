/*
 * Dagger module that binds the small change Model interface to MySmallChangeModel, so requests for
 * the interface receive that implementation.
 */
package com.obvodor.app.mine.di.module;

import com.obvodor.app.mine.mvp.contract.MySmallChangeContract;
import com.obvodor.app.mine.mvp.model.MySmallChangeModel;

import dagger.Binds;
import dagger.Module;

/**
 * 我的零钱
 */
@Module
public abstract class MySmallChangeModule {

    @Binds
    abstract MySmallChangeContract.Model bindMySmallChangeModel(MySmallChangeModel model);

}
