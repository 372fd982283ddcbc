/*
 * Dagger module binding CertificationCompleteContract.Model to CertificationCompleteModel; @Binds
 * has no body, so the model's own @Inject constructor decides how the instance is built.
 */
package com.obvodor.app.certification.di.module;

import com.obvodor.app.certification.mvp.contract.CertificationCompleteContract;
import com.obvodor.app.certification.mvp.model.CertificationCompleteModel;

import dagger.Binds;
import dagger.Module;

/**
 * ================================================
 *  已通过实名认证 Module
 *
 * ================================================
 */
@Module
public abstract class CertificationCompleteModule {

    @Binds
    abstract CertificationCompleteContract.Model bindCertificationCompleteModel(CertificationCompleteModel model);

}
