/*
 * Guard screen model that holds the repository manager through BaseModel and receives Gson and the
 * Application by field injection after construction.
 */
package com.obvodor.app.guard.mvp.model;

import android.app.Application;

import com.obvodor.app.guard.mvp.contract.GuardContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class GuardModel extends BaseModel implements GuardContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public GuardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once both references are dropped on destroy, any later use of the model sees null.
        this.mGson = null;
        this.mApplication = null;
    }
}
