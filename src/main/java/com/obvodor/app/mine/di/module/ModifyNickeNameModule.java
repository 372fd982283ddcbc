/*
 * Dagger module that binds the nickname Model interface to ModifyNickeNameModel, so injection
 * points asking for the interface get that class in its place.
 */
package com.obvodor.app.mine.di.module;

import com.obvodor.app.mine.mvp.contract.ModifyNickeNameContract;
import com.obvodor.app.mine.mvp.model.ModifyNickeNameModel;

import dagger.Binds;
import dagger.Module;

/**
 * 修改昵称
 */
@Module
public abstract class ModifyNickeNameModule {

    @Binds
    abstract ModifyNickeNameContract.Model bindModifyNickeNameModel(ModifyNickeNameModel model);

}
