/*
 * Serves the car brand and series requests. carBrandList calls the service with no request body.
 * The other two methods put their string arguments into a map, serialize it to JSON with Gson and
 * pass the body made by HttpBodyUtils.getMapRequest. Each method returns the service Observable as
 * is.
 */
package com.obvodor.app.carport.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.carport.mvp.contract.CarportBrandContract;
import com.obvodor.app.carport.mvp.model.api.CarportService;
import com.obvodor.app.carport.mvp.model.entity.CarportBrandListEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportBrandSeriesListEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CarportBrandModel extends BaseModel implements CarportBrandContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public CarportBrandModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are nulled after the base teardown; no method in this class reads them, so
        // the request methods do not depend on them.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<CarportBrandListEntity>> carBrandList() {
        // This is the only request here without a body, so nothing from the caller reaches the
        // service.
        return mRepositoryManager.obtainRetrofitService(CarportService.class).carBrandList();
    }

    @Override
    public Observable<BaseResponse<CarportBrandSeriesListEntity>> carSeriesList(String carBrandId) {
        Map<String,String> params = new HashMap<>();
        // The key names must match what the service expects; renaming a key here changes the JSON
        // that is sent.
        params.put("carBrandId",carBrandId);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).carSeriesList(HttpBodyUtils.getMapRequest(new Gson().toJson(params)));
    }

    @Override
    public Observable<BaseResponse> updateBrandSeries(String id, String carBrandId, String carSeriesId) {
        Map<String,String> params = new HashMap<>();
        // All three ids are sent as given with no null check; a null value is left out of the JSON
        // under Gson's default settings.
        params.put("id",id);
        params.put("carBrandId",carBrandId);
        params.put("carSeriesId",carSeriesId);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).updateBrandSeries(HttpBodyUtils.getMapRequest(new Gson().toJson(params)));
    }
}
