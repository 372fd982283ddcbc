/*
 * Model for the group screen that adds no request methods of its own and only carries the
 * inherited repository manager plus an injected Gson and Application. Dagger creates it under
 * fragment scope.
 */
package com.obvodor.app.index.mvp.model;

import android.app.Application;

import com.obvodor.app.index.mvp.contract.GroupContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@FragmentScope
public class GroupModel extends BaseModel implements GroupContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public GroupModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
