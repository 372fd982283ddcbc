/*
 * Dagger module mapping HouseManagerListContract.Model to HouseManagerListModel, so injected
 * consumers see only the contract interface.
 */
package com.obvodor.app.house.di.module;

import com.obvodor.app.house.mvp.contract.HouseManagerListContract;
import com.obvodor.app.house.mvp.model.HouseManagerListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HouseManagerListModule {
    @Binds
    abstract HouseManagerListContract.Model bindHouseManagerListModel(HouseManagerListModel model);
}
