/*
 * Dagger module that makes CheckInformationModel the injected CheckInformationContract.Model, the
 * data source behind the phone and ID card check.
 */
package com.obvodor.app.certification.di.module;

import com.obvodor.app.certification.mvp.contract.CheckInformationContract;
import com.obvodor.app.certification.mvp.model.CheckInformationModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 *用户信息验证
 *
 * ================================================
 */
@Module
public abstract class CheckInformationModule {

    @Binds
    abstract CheckInformationContract.Model bindCheckInformationModel(CheckInformationModel model);

}
