/*
 * Dagger module that binds FansListModel as the implementation supplied wherever
 * FansListContract.Model is injected.
 */
package com.obvodor.app.neighbor.di.module;

import com.obvodor.app.neighbor.mvp.contract.FansListContract;
import com.obvodor.app.neighbor.mvp.model.FansListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FansListModule {

    @Binds
    abstract FansListContract.Model bindFansListModel(FansListModel dataModel);
}
