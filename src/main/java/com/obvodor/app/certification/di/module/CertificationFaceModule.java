/*
 * Dagger module whose single @Binds method makes CertificationFaceModel the implementation
 * injected for CertificationFaceContract.Model; construction follows that model's @Inject
 * constructor.
 */
package com.obvodor.app.certification.di.module;

import com.obvodor.app.certification.mvp.contract.CertificationFaceContract;
import com.obvodor.app.certification.mvp.model.CertificationFaceModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 *  采集人脸top
 *
 * ================================================
 */
@Module
public abstract class CertificationFaceModule {

    @Binds
    abstract CertificationFaceContract.Model bindCertificationFaceModel(CertificationFaceModel model);

}
