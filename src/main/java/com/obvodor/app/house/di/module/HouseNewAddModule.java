/*
 * Dagger module mapping HouseNewAddContract.Model to HouseNewAddModel, so consumers see only the
 * contract interface.
 */
package com.obvodor.app.house.di.module;

import com.obvodor.app.house.mvp.contract.HouseNewAddContract;
import com.obvodor.app.house.mvp.model.HouseNewAddModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HouseNewAddModule {
    @Binds
    abstract HouseNewAddContract.Model bindHouseNewAddModel(HouseNewAddModel model);
}
