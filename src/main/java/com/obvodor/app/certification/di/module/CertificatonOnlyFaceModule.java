/*
 * Dagger module binding CertificatonOnlyFaceContract.Model to CertificatonOnlyFaceModel; the names
 * keep their spelling, and both sides must change together if either is renamed.
 */
package com.obvodor.app.certification.di.module;

import com.obvodor.app.certification.mvp.contract.CertificatonOnlyFaceContract;
import com.obvodor.app.certification.mvp.model.CertificatonOnlyFaceModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 檢驗人臉
 *
 * ================================================
 */
@Module
public abstract class CertificatonOnlyFaceModule {

    @Binds
    abstract CertificatonOnlyFaceContract.Model bindCertificatonOnlyFaceModel(CertificatonOnlyFaceModel model);

}
