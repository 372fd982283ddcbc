/*
 * Holds an activity-scoped model that makes no requests of its own. It receives a Gson and an
 * Application by field injection and drops both references again in onDestroy.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.obvodor.app.mine.mvp.contract.AboutUsContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class AboutUsModel extends BaseModel implements AboutUsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AboutUsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup runs first, then both injected references are dropped, so any later read of
     * mGson or mApplication sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
