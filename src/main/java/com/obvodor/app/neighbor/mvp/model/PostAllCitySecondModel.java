/*
 * Fragment-scoped model without request methods: it forwards the repository manager to BaseModel
 * and receives Gson and Application by field injection.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.obvodor.app.neighbor.mvp.contract.PostAllCitySecondContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@FragmentScope
public class PostAllCitySecondModel extends BaseModel implements PostAllCitySecondContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PostAllCitySecondModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both fields after the base teardown releases the references, so the model must
        // not use them afterwards.
        this.mGson = null;
        this.mApplication = null;
    }
}
