/*
 * Dagger module binding SelectCommunityModel to SelectCommunityContract.Model; the graph must
 * itself be able to provide a SelectCommunityModel.
 */
package com.obvodor.app.index.di.module;

import com.obvodor.app.index.mvp.contract.SelectCommunityContract;
import com.obvodor.app.index.mvp.model.SelectCommunityModel;

import dagger.Binds;
import dagger.Module;

@Module
//构建SelectCommunityModule时,将SelectCommunityModel传入
public abstract class SelectCommunityModule {

    @Binds
    abstract SelectCommunityContract.Model bindSelectCommunityModel(SelectCommunityModel model);
}
