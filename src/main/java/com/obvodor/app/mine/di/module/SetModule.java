/*
 * Dagger module that binds the settings Model interface to SetModel, so requests for the interface
 * receive that class.
 */
package com.obvodor.app.mine.di.module;

import com.obvodor.app.mine.mvp.contract.SetContract;
import com.obvodor.app.mine.mvp.model.SetModel;

import dagger.Binds;
import dagger.Module;

/**
 * 设置
 */
@Module
public abstract class SetModule {

    @Binds
    abstract SetContract.Model bindSetModel(SetModel model);

}
