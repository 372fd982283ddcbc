/*
 * Dagger module that tells the injector to supply NewParkingSpaceModel wherever
 * NewParkingSpaceContract.Model is requested, with no provider method to write.
 */
package com.obvodor.app.carport.di.module;

import com.obvodor.app.carport.mvp.contract.NewParkingSpaceContract;
import com.obvodor.app.carport.mvp.model.NewParkingSpaceModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class NewParkingSpaceModule {

    @Binds
    abstract NewParkingSpaceContract.Model bindNewParkingSpaceModel(NewParkingSpaceModel model);

}
