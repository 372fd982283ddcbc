/*
 * Dagger module mapping HouseServiceChargeContract.Model to HouseServiceChargeModel, so injected
 * consumers depend only on the contract interface.
 */
package com.obvodor.app.house.di.module;

import com.obvodor.app.house.mvp.contract.HouseServiceChargeContract;
import com.obvodor.app.house.mvp.model.HouseServiceChargeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HouseServiceChargeModule {
    @Binds
    abstract HouseServiceChargeContract.Model bindHouseServiceChargeModel(HouseServiceChargeModel model);
}
