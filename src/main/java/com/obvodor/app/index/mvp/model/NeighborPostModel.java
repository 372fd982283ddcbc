/*
 * Model for the neighbor post screen that defines no requests of its own. It keeps the repository
 * manager passed to BaseModel, plus an injected Gson and Application that onDestroy clears.
 */
package com.obvodor.app.index.mvp.model;

import android.app.Application;

import com.obvodor.app.index.mvp.contract.NeighborPostContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class NeighborPostModel extends BaseModel implements NeighborPostContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NeighborPostModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the base cleanup still sees the fields set.
        this.mGson = null;
        this.mApplication = null;
    }
}
