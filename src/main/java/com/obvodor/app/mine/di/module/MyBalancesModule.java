/*
 * Dagger module that binds the points and tasks Model interface to MyBalancesModel, so requests
 * for the interface receive that implementation.
 */
package com.obvodor.app.mine.di.module;

import com.obvodor.app.mine.mvp.contract.MyBalancesContract;
import com.obvodor.app.mine.mvp.model.MyBalancesModel;

import dagger.Binds;
import dagger.Module;

/**
 * 我的积分及任务
 */
@Module
public abstract class MyBalancesModule {

    @Binds
    abstract MyBalancesContract.Model bindMyBalancesModel(MyBalancesModel model);

}
