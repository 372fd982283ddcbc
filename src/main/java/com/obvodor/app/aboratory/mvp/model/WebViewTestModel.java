/*
 * Activity-scoped MVP model with no requests of its own. It passes the repository manager to
 * BaseModel and holds an injected Gson and Application.
 */
package com.obvodor.app.aboratory.mvp.model;

import android.app.Application;

import com.obvodor.app.aboratory.mvp.contract.WebViewTestContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class WebViewTestModel extends BaseModel implements WebViewTestContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * The two annotated fields are filled after this constructor returns, so they are null inside
     * it.
     */
    @Inject
    public WebViewTestModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // Base cleanup runs first, and then the injected Gson and Application are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
