/*
 * Dagger module that binds CarportLockModel as the CarportLockContract.Model implementation;
 * Dagger generates the wiring from this abstract method.
 */
package com.obvodor.app.carport.di.module;

import com.obvodor.app.carport.mvp.contract.CarportLockContract;
import com.obvodor.app.carport.mvp.model.CarportLockModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CarportLockModule {

    @Binds
    abstract CarportLockContract.Model bindCarportLockModel(CarportLockModel model);

}
