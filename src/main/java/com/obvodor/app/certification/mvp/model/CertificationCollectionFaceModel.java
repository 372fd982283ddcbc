/*
 * Model for the face collection screen. It holds the repository manager from BaseModel plus an
 * injected Gson and Application, and it defines no requests of its own.
 */
package com.obvodor.app.certification.mvp.model;

import android.app.Application;

import com.obvodor.app.certification.mvp.contract.CertificationCollectionFaceContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * ================================================
 * 采集人脸
 *
 * ================================================
 */
@ActivityScope
public class CertificationCollectionFaceModel extends BaseModel implements CertificationCollectionFaceContract.Model {
    /**
     * Package-private so that the members injector in this package can assign the field after
     * construction.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CertificationCollectionFaceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The references are dropped after the base cleanup so that an activity-scoped model does
        // not keep them.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
