/*
 * Holds the repository manager, which is handed to the base class, and injected Gson and
 * Application references that onDestroy nulls after the base cleanup; it issues no requests
 * itself.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.obvodor.app.mine.mvp.contract.MyBalancesContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class MyBalancesModel extends BaseModel implements MyBalancesContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyBalancesModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
