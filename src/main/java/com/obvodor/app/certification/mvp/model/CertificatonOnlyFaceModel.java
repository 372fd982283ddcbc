package com.obvodor.app.certification.mvp.model;

import android.app.Application;

import com.obvodor.app.certification.mvp.contract.CertificatonOnlyFaceContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Activity-scoped model with no request methods of its own; it holds only the injected fields,
 * released in onDestroy.
 */
@ActivityScope
public class CertificatonOnlyFaceModel extends BaseModel implements CertificatonOnlyFaceContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CertificatonOnlyFaceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Nulls the fields after the base teardown so the destroyed model does not keep Gson or the
     * Application alive.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
