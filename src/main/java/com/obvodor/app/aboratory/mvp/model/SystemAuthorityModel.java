/*
 * Activity-scoped MVP model that adds no requests. It forwards the repository manager to BaseModel
 * and holds an injected Gson and Application.
 */
package com.obvodor.app.aboratory.mvp.model;

import android.app.Application;

import com.obvodor.app.aboratory.mvp.contract.SystemAuthorityContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class SystemAuthorityModel extends BaseModel implements SystemAuthorityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * mGson and mApplication are injected only after this constructor returns, so they are null
     * during it.
     */
    @Inject
    public SystemAuthorityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // Base cleanup runs first, and then both injected references are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
