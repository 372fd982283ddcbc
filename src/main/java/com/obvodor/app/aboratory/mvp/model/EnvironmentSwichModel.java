/*
 * The Model for the EnvironmentSwich contract carries no logic of its own. It hands the repository
 * manager to BaseModel, gets a Gson and the Application by field injection, and clears both in
 * onDestroy.
 */
package com.obvodor.app.aboratory.mvp.model;

import android.app.Application;

import com.obvodor.app.aboratory.mvp.contract.EnvironmentSwichContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * ================================================
 * 展示 {@link BaseModel} 的用法
 * <p>
 * ================================================
 */
@ActivityScope
public class EnvironmentSwichModel extends BaseModel implements EnvironmentSwichContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EnvironmentSwichModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        // Once both fields are nulled, a destroyed Model keeps no reference to the Gson or the
        // Application.
        this.mApplication = null;
    }
}
