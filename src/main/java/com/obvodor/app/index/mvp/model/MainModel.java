/*
 * Model for the main activity whose only request fetches unread-message data from IndexService
 * through the repository manager. It returns the Observable without subscribing and holds an
 * injected Gson and Application that onDestroy releases.
 */
package com.obvodor.app.index.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.index.mvp.contract.MainContract;
import com.obvodor.app.index.mvp.model.api.IndexService;
import com.obvodor.app.index.mvp.model.entity.UnReadEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<UnReadEntity>> getUnReadMsg() {
        return mRepositoryManager.obtainRetrofitService(IndexService.class).getUnReadMsg();
    }
}
