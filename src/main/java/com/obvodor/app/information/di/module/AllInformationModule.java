/*
 * Binds AllInformationContract.Model to AllInformationModel, so any component that installs this
 * module supplies that class wherever the interface is requested.
 */
package com.obvodor.app.information.di.module;

import com.obvodor.app.information.mvp.contract.AllInformationContract;
import com.obvodor.app.information.mvp.model.AllInformationModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AllInformationModule {

    @Binds
    abstract AllInformationContract.Model bindAllInformationModel(AllInformationModel model);
}
