/*
 * Activity-scoped MVP model that defines no requests itself. It passes the repository manager to
 * BaseModel and keeps an injected Gson and Application.
 */
package com.obvodor.app.aboratory.mvp.model;

import android.app.Application;

import com.obvodor.app.aboratory.mvp.contract.SystemAuthorityDetailContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class SystemAuthorityDetailModel extends BaseModel implements SystemAuthorityDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * The two annotated fields are filled only after this constructor finishes, so they are null
     * while it runs.
     */
    @Inject
    public SystemAuthorityDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // Runs the base cleanup before clearing the injected Gson and Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
