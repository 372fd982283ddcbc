/*
 * Dagger module that tells the injector to supply a CarportBindCarModel wherever
 * CarportBindCarContract.Model is requested, without writing a provider method.
 */
package com.obvodor.app.carport.di.module;

import com.obvodor.app.carport.mvp.contract.CarportBindCarContract;
import com.obvodor.app.carport.mvp.model.CarportBindCarModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CarportBindCarModule {

    @Binds
    abstract CarportBindCarContract.Model bindCarportBindCarModel(CarportBindCarModel model);

}
