/*
 * Holds the repository manager, which is passed to the base class, and injected Gson and
 * Application references that onDestroy clears after the base cleanup; it sends no requests of its
 * own.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.obvodor.app.mine.mvp.contract.ModifyNickeNameContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class ModifyNickeNameModel extends BaseModel implements ModifyNickeNameContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ModifyNickeNameModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
