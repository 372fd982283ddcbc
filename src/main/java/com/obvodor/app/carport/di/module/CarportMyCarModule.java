/*
 * Dagger module that binds CarportMyCarModel as the implementation injected for
 * CarportMyCarContract.Model; Dagger generates the wiring from the abstract method.
 */
package com.obvodor.app.carport.di.module;

import com.obvodor.app.carport.mvp.contract.CarportMyCarContract;
import com.obvodor.app.carport.mvp.model.CarportMyCarModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CarportMyCarModule {

    @Binds
    abstract CarportMyCarContract.Model bindCarportMyCarModel(CarportMyCarModel model);

}
