/*
 * Holds the push landing screen's repository manager, Gson and Application for the framework; its
 * scope gives one instance per activity component.
 */
package com.obvodor.app.pushmanager.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.obvodor.app.pushmanager.mvp.contract.NoticeDetailContract;

import javax.inject.Inject;

/**
 * Activity-scoped model of the push landing screen; it sends no requests.
 */
@ActivityScope
public class NoticeDetailModel extends BaseModel implements NoticeDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NoticeDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // After the base model tears down, the injected Gson and Application are cleared, so the
        // ended screen keeps no reference to them.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
