/*
 * Dagger module that tells the graph to hand out CertificationCollectionFaceModel wherever
 * CertificationCollectionFaceContract.Model is asked for, so callers depend on the contract rather
 * than on the concrete model.
 */
package com.obvodor.app.certification.di.module;

import com.obvodor.app.certification.mvp.contract.CertificationCollectionFaceContract;
import com.obvodor.app.certification.mvp.model.CertificationCollectionFaceModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 * 采集人脸 Module
 *
 * ================================================
 */
@Module
public abstract class CertificationCollectionFaceModule {

    @Binds
    abstract CertificationCollectionFaceContract.Model bindCertificationCollectionFaceModel(CertificationCollectionFaceModel model);

}
