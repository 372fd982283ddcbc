/*
 * Model for the splash screen that keeps only the repository manager from BaseModel plus injected
 * Gson and Application, and makes no requests of its own.
 */
package com.obvodor.app.login.mvp.model;

import android.app.Application;

import com.obvodor.app.login.mvp.contract.SplashContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class SplashModel extends BaseModel implements SplashContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // BaseModel's teardown runs first. Both injected fields are then null for the rest of the
        // object's life.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
