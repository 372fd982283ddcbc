/*
 * Dagger module that binds HomeModel to HomeContract.Model, so injecting the contract type yields
 * a HomeModel.
 */
package com.obvodor.app.index.di.module;

import com.obvodor.app.index.mvp.contract.HomeContract;
import com.obvodor.app.index.mvp.model.HomeModel;

import dagger.Binds;
import dagger.Module;

@Module
//构建HomeModule时,将HomeModel传入
public abstract class HomeModule {

    @Binds
    abstract HomeContract.Model bindHomeModel(HomeModel model);
}
