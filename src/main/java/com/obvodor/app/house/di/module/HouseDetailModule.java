/*
 * Dagger module mapping HouseDetailContract.Model to HouseDetailModel, so consumers see only the
 * contract interface.
 */
package com.obvodor.app.house.di.module;

import com.obvodor.app.house.mvp.contract.HouseDetailContract;
import com.obvodor.app.house.mvp.model.HouseDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HouseDetailModule {
    @Binds
    abstract HouseDetailContract.Model bindHouseDetailModel(HouseDetailModel model);
}
