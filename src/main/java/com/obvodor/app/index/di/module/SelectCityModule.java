/*
 * Dagger module binding SelectCityModel to SelectCityContract.Model; the graph must itself be able
 * to provide a SelectCityModel.
 */
package com.obvodor.app.index.di.module;

import com.obvodor.app.index.mvp.contract.SelectCityContract;
import com.obvodor.app.index.mvp.model.SelectCityModel;

import dagger.Binds;
import dagger.Module;

@Module
//构建SelectCityModule时,将SelectCityModel传入
public abstract class SelectCityModule {

    @Binds
    abstract SelectCityContract.Model bindSelectCityModel(SelectCityModel model);
}
