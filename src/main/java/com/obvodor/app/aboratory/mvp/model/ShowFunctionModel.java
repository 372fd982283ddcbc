/*
 * Activity-scoped MVP model with no data calls of its own. It hands the repository manager to
 * BaseModel and holds an injected Gson and Application.
 */
package com.obvodor.app.aboratory.mvp.model;

import android.app.Application;

import com.obvodor.app.aboratory.mvp.contract.ShowFunctionContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class ShowFunctionModel extends BaseModel implements ShowFunctionContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Field injection happens after this constructor returns, so mGson and mApplication are still
     * null inside it.
     */
    @Inject
    public ShowFunctionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // Base cleanup runs first, and only after it are the two injected references dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
