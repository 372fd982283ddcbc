/*
 * Dagger module that supplies CertificationFaceSucModel wherever
 * CertificationFaceSucContract.Model is requested, so the upload and submission calls are reached
 * only through the contract interface.
 */
package com.obvodor.app.certification.di.module;

import com.obvodor.app.certification.mvp.contract.CertificationFaceSucContract;
import com.obvodor.app.certification.mvp.model.CertificationFaceSucModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 人脸数据采集成功界面 Module
 * ================================================
 */
@Module
public abstract class CertificationFaceSucModule {

    @Binds
    abstract CertificationFaceSucContract.Model bindCertificationFaceSucModel(CertificationFaceSucModel model);

}
