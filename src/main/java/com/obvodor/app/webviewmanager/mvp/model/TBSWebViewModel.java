/*
 * Model side of the TBS web view screen: it is built around a repository manager, receives a Gson
 * and the Application by field injection, and makes no requests of its own.
 */
package com.obvodor.app.webviewmanager.mvp.model;

import android.app.Application;

import com.obvodor.app.webviewmanager.mvp.contract.TBSWebViewContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class TBSWebViewModel extends BaseModel implements TBSWebViewContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public TBSWebViewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Runs the base teardown first, then drops both injected references so a destroyed model holds
     * neither.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
