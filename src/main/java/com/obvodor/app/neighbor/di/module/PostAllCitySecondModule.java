/*
 * Dagger module whose abstract binding makes PostAllCitySecondModel the object injected for every
 * PostAllCitySecondContract.Model request, with no provider.
 */
package com.obvodor.app.neighbor.di.module;

import com.obvodor.app.neighbor.mvp.contract.PostAllCitySecondContract;
import com.obvodor.app.neighbor.mvp.model.PostAllCitySecondModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PostAllCitySecondModule {

    @Binds
    abstract PostAllCitySecondContract.Model bindPostAllCitySecondModel(PostAllCitySecondModel dataModel);
}
