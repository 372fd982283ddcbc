package com.obvodor.app.certification.mvp.model;

import android.app.Application;

import com.obvodor.app.certification.mvp.contract.CertificationFaceContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * One instance per activity scope; the injected fields are cleared again in onDestroy.
 */
@ActivityScope
public class CertificationFaceModel extends BaseModel implements CertificationFaceContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CertificationFaceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Nulls the injected references after the base cleanup so the model does not keep the
     * Application or Gson reachable once destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
