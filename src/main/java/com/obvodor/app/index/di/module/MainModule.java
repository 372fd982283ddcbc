/*
 * Dagger module that binds MainModel to MainContract.Model, so injecting the contract type yields
 * a MainModel.
 */
package com.obvodor.app.index.di.module;

import com.obvodor.app.index.mvp.contract.MainContract;
import com.obvodor.app.index.mvp.model.MainModel;

import dagger.Binds;
import dagger.Module;

@Module
//构建MainModule时,将MainModel传入
public abstract class MainModule {

    @Binds
    abstract MainContract.Model bindMainModel(MainModel model);
}
