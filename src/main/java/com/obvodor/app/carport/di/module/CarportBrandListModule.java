/*
 * Dagger module that binds CarportBrandModel as the implementation injected for
 * CarportBrandContract.Model; Dagger generates the wiring from the abstract method.
 */
package com.obvodor.app.carport.di.module;

import com.obvodor.app.carport.mvp.contract.CarportBrandContract;
import com.obvodor.app.carport.mvp.model.CarportBrandModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CarportBrandListModule {

    @Binds
    abstract CarportBrandContract.Model bindCarportBrandListModel(CarportBrandModel model);

}
