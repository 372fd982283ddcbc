/*
 * Dagger module mapping HouseContractContract.Model to HouseContractModel, so injected consumers
 * see only the contract interface.
 */
package com.obvodor.app.house.di.module;

import com.obvodor.app.house.mvp.contract.HouseContractContract;
import com.obvodor.app.house.mvp.model.HouseContractModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HouseContractModule {
    @Binds
    abstract HouseContractContract.Model bindHouseContractModel(HouseContractModel model);
}
