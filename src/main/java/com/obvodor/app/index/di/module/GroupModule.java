/*
 * Dagger module that binds GroupModel as the object injected wherever GroupContract.Model is
 * requested.
 */
package com.obvodor.app.index.di.module;

import com.obvodor.app.index.mvp.contract.GroupContract;
import com.obvodor.app.index.mvp.model.GroupModel;

import dagger.Binds;
import dagger.Module;

@Module
//构建GroupModule时,将GroupModel传入
public abstract class GroupModule {

    @Binds
    abstract GroupContract.Model bindGroupModel(GroupModel model);
}
