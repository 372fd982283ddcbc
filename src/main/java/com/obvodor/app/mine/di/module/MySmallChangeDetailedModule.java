/*
 * Dagger module that binds the small change detail Model interface to MySmallChangeDetailedModel,
 * so injection points asking for the interface get that class instead.
 */
package com.obvodor.app.mine.di.module;

import com.obvodor.app.mine.mvp.contract.MySmallChangeDetailedContract;
import com.obvodor.app.mine.mvp.model.MySmallChangeDetailedModel;

import dagger.Binds;
import dagger.Module;

/**
 * 我的零钱
 */
@Module
public abstract class MySmallChangeDetailedModule {

    @Binds
    abstract MySmallChangeDetailedContract.Model bindMySmallChangeDetailedModel(MySmallChangeDetailedModel model);

}
