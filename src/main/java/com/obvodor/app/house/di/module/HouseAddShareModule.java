/*
 * Dagger module mapping HouseAddShareContract.Model to HouseAddShareModel, so injected consumers
 * see only the contract interface.
 */
package com.obvodor.app.house.di.module;

import com.obvodor.app.house.mvp.contract.HouseAddShareContract;
import com.obvodor.app.house.mvp.model.HouseAddShareModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HouseAddShareModule {
    @Binds
    abstract HouseAddShareContract.Model bindHouseAddShareModel(HouseAddShareModel model);
}
