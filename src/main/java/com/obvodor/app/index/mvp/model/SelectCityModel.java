/*
 * Model for the city picker. getCityList sends a request body built from an empty parameter map to
 * IndexService. The Gson and Application fields are injected after the constructor runs and set to
 * null in onDestroy, after the base class cleanup.
 */
package com.obvodor.app.index.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.index.mvp.contract.SelectCityContract;
import com.obvodor.app.index.mvp.model.api.IndexService;
import com.obvodor.app.index.mvp.model.entity.CityWrap;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class SelectCityModel extends BaseModel implements SelectCityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SelectCityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<CityWrap>> getCityList() {
        // No parameters are added, so the request has no filters and the result depends only on
        // the server.
        HashMap<String, Object> paramMap = new HashMap<>();
        // getBodyRequest is still called on the empty map, so the service always receives a body
        // object.
        return mRepositoryManager.obtainRetrofitService(IndexService.class).getCityList(HttpBodyUtils.getBodyRequest(paramMap));
    }
}
