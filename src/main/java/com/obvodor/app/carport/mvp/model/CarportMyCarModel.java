/*
 * Loads the user's car list and unbinds a car through CarportService. Both calls serialize a
 * HashMap to JSON with a default Gson and wrap it with HttpBodyUtils.getMapRequest. The injected
 * fields are cleared in onDestroy.
 */
package com.obvodor.app.carport.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.carport.mvp.contract.CarportMyCarContract;
import com.obvodor.app.carport.mvp.model.api.CarportService;
import com.obvodor.app.carport.mvp.model.entity.CarportMyCarListEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CarportMyCarModel extends BaseModel implements CarportMyCarContract.Model {
    /**
     * Filled after construction by field injection, and null again once onDestroy has run.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CarportMyCarModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<CarportMyCarListEntity>> userCarList() {
        // The map is empty, so the request still carries a JSON body, which is just {}.
        HashMap map = new HashMap<>();
        return mRepositoryManager.obtainRetrofitService(CarportService.class).userCarList(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse> unbindCar(String id, String carId, String plateNumber) {
        // id, plateNumber and carId are sent together, and any null value is left out of the body
        // by the default Gson.
        Map map = new HashMap<>();
        map.put("id",id);
        map.put("plateNumber",plateNumber);
        map.put("carId",carId);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).unbindCar(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }
}
