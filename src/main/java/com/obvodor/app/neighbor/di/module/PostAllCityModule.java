/*
 * Dagger module that binds PostAllCityModel to PostAllCityContract.Model, so injection of that
 * contract type yields this model.
 */
package com.obvodor.app.neighbor.di.module;

import com.obvodor.app.neighbor.mvp.contract.PostAllCityContract;
import com.obvodor.app.neighbor.mvp.model.PostAllCityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PostAllCityModule {

    @Binds
    abstract PostAllCityContract.Model bindPostAllCityModel(PostAllCityModel dataModel);
}
