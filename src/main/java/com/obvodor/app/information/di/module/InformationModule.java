/*
 * Binds InformationContract.Model to InformationModel, so any component that installs this module
 * provides that class for the interface.
 */
package com.obvodor.app.information.di.module;

import com.obvodor.app.information.mvp.contract.InformationContract;
import com.obvodor.app.information.mvp.model.InformationModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class InformationModule {

    @Binds
    abstract InformationContract.Model bindInformationModel(InformationModel model);
}
