/*
 * Dagger module that maps CertificationDetailContract.Model to CertificationDetailModel, letting
 * the detail screen's code ask for the contract type while the graph supplies this model.
 */
package com.obvodor.app.certification.di.module;

import com.obvodor.app.certification.mvp.contract.CertificationDetailContract;
import com.obvodor.app.certification.mvp.model.CertificationDetailModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 实名认证详情 Module
 *
 * ================================================
 */
@Module
public abstract class CertificationDetailModule {

    @Binds
    abstract CertificationDetailContract.Model bindCertificationDetailModel(CertificationDetailModel model);

}
