/*
 * Dagger module that tells the injector to supply a CarportManagerListModel wherever a
 * CarportManagerListContract.Model is needed, with no hand-written provider.
 */
package com.obvodor.app.carport.di.module;

import com.obvodor.app.carport.mvp.contract.CarportManagerListContract;
import com.obvodor.app.carport.mvp.model.CarportManagerListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CarportManagerListModule {

    @Binds
    abstract CarportManagerListContract.Model bindCarportManagerListModel(CarportManagerListModel model);

}
