/*
 * Maps InformationDetailContract.Model onto InformationDetailModel, so any component that installs
 * this module injects that class wherever the interface is requested.
 */
package com.obvodor.app.information.di.module;

import com.obvodor.app.information.mvp.contract.InformationDetailContract;
import com.obvodor.app.information.mvp.model.InformationDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class InformationDetailModule {

    @Binds
    abstract InformationDetailContract.Model bindInformationDetailModel(InformationDetailModel model);

}
