/*
 * Activity-scoped MVP model that makes no requests of its own. It gives the repository manager to
 * BaseModel and keeps an injected Gson and Application.
 */
package com.obvodor.app.aboratory.mvp.model;

import android.app.Application;

import com.obvodor.app.aboratory.mvp.contract.UserChangeContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class UserChangeModel extends BaseModel implements UserChangeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * The injected fields are set after this constructor runs, so they are still null inside it.
     */
    @Inject
    public UserChangeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // Clears the two injected references only after the base cleanup has run.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
