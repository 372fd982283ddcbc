/*
 * Holds an activity-scoped model that makes no requests of its own. It receives an injected Gson
 * and Application and clears both references when destroyed.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.obvodor.app.mine.mvp.contract.CollectIndexContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class CollectIndexModel extends BaseModel implements CollectIndexContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CollectIndexModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup runs first, then both injected references are dropped, so later reads of mGson
     * or mApplication return null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
