/*
 * Dagger module that binds MineModel to MineContract.Model, so injecting the contract type yields
 * a MineModel.
 */
package com.obvodor.app.index.di.module;

import com.obvodor.app.index.mvp.contract.MineContract;
import com.obvodor.app.index.mvp.model.MineModel;

import dagger.Binds;
import dagger.Module;

@Module
//构建MineModule时,将MineModel传入
public abstract class MineModule {

    @Binds
    abstract MineContract.Model bindMineModel(MineModel model);
}
