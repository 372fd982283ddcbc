/*
 * Dagger module that tells the injector to hand out CarportDetailModel wherever
 * CarportDetailContract.Model is requested, with no provider code.
 */
package com.obvodor.app.carport.di.module;

import com.obvodor.app.carport.mvp.contract.CarportDetailContract;
import com.obvodor.app.carport.mvp.model.CarportDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CarportDetailModule {

    @Binds
    abstract CarportDetailContract.Model bindCarportDetailModel(CarportDetailModel model);

}
