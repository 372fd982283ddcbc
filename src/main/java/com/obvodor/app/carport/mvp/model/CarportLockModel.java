/*
 * Builds the request bodies for the car-lock screens and passes them to CarportService. Each
 * method puts its arguments into a HashMap and serializes it to JSON with a default Gson. It then
 * wraps that JSON with HttpBodyUtils.getMapRequest and returns the service's Observable to the
 * caller. No request state is kept between calls, and the two injected fields are cleared in
 * onDestroy.
 */
package com.obvodor.app.carport.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.carport.mvp.contract.CarportLockContract;
import com.obvodor.app.carport.mvp.model.api.CarportService;
import com.obvodor.app.carport.mvp.model.entity.CarLockListEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportCommunityListEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CarportLockModel extends BaseModel implements CarportLockContract.Model {
    /**
     * Set by field injection after the constructor returns, so it is null inside the constructor
     * and again after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CarportLockModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then both references are dropped so the model no longer holds
        // the Application or the Gson once the screen is torn down.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<CarLockListEntity>> carLockList(String plateNumber, String carId) {
        // A default Gson omits null map values, so a null carId sends a body with only
        // plateNumber, such as {"plateNumber":"A1"}.
        Map map = new HashMap<>();
        map.put("plateNumber",plateNumber);
        map.put("carId", carId);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).carLockList(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse> saveLock(String carId, String plateNumber, String lockPeriod, String lockStartTime,
                                             String lockEndTime, String[] communityIds) {
        Map map = new HashMap<>();
        map.put("carId",carId);
        map.put("plateNumber",plateNumber);
        map.put("lockPeriod",lockPeriod);
        map.put("lockStartTime",lockStartTime);
        map.put("lockEndTime",lockEndTime);
        // The String array becomes a JSON array: {"c1","c2"} is sent as
        // "communityIds":["c1","c2"]. A null array is left out of the body.
        map.put("communityIds",communityIds);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).saveLock(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse> lockStatus(String id, String carId, String plateNumber, Boolean lockEnable) {
        Map map = new HashMap<>();
        map.put("id",id);
        map.put("carId",carId);
        map.put("plateNumber",plateNumber);
        // lockEnable is a boxed Boolean, so it can be null. In that case the key is omitted rather
        // than sent as false.
        map.put("lockEnable",lockEnable);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).lockStatus(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse> deleteLock(String id, String carId, String plateNumber, String communityId) {
        Map map = new HashMap<>();
        map.put("id",id);
        map.put("carId",carId);
        map.put("plateNumber",plateNumber);
        // Unlike saveLock, which sends an array of communityIds, this request carries a single
        // communityId string alongside the record id.
        map.put("communityId",communityId);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).deleteLock(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse<CarportCommunityListEntity>> getCommunityList(String carId, String plateNumber) {
        Map map = new HashMap<>();
        map.put("carId",carId);
        map.put("plateNumber",plateNumber);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).getCommunityList(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse> updateSingleLock(String id, String carId, String plateNumber, Boolean lockEnable,
                                                     String lockStartTime, String lockEndTime, String lockPeriod) {
        // Sends the record id together with the saveLock time-window and period fields, without
        // communityIds. Any null argument, including a null lockEnable, is dropped from the JSON.
        Map map = new HashMap<>();
        map.put("id",id);
        map.put("carId",carId);
        map.put("plateNumber",plateNumber);
        map.put("lockEnable",lockEnable);
        map.put("lockStartTime",lockStartTime);
        map.put("lockEndTime",lockEndTime);
        map.put("lockPeriod",lockPeriod);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).updateSingleLock(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }
}
