/*
 * Model side of SetContract, with no request methods. The repository manager arrives through the
 * constructor, and Gson and Application arrive through field injection after construction.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.obvodor.app.mine.mvp.contract.SetContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class SetModel extends BaseModel implements SetContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SetModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared only after the base cleanup has run.
        mGson = null;
        mApplication = null;
    }

}
