/*
 * Builds the car-binding requests for a parking space. Each method puts its arguments into a map
 * and serializes the map to JSON with Gson. It passes that text to HttpBodyUtils.getMapRequest and
 * hands the result to the matching CarportService call from the repository manager, returning that
 * call's Observable unchanged. None of these methods read the injected Gson and Application
 * fields, and onDestroy clears them.
 */
package com.obvodor.app.carport.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.carport.mvp.contract.CarportBindCarContract;
import com.obvodor.app.carport.mvp.model.api.CarportService;
import com.obvodor.app.carport.mvp.model.entity.CarportNotRelateCarListEntity;
import com.obvodor.app.carport.mvp.model.entity.CreateCarDataEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CarportBindCarModel extends BaseModel implements CarportBindCarContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public CarportBindCarModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared after the base teardown so the model keeps no reference to
        // them; any later read of either field sees null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<CreateCarDataEntity>> createCar(String plateNumber) {
        // The raw map accepts values of any type, and Gson writes each value by its runtime type,
        // so a String becomes a JSON string and a List becomes a JSON array.
        HashMap maps = new HashMap();
        maps.put("plateNumber",plateNumber);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).createCar(HttpBodyUtils.getMapRequest(new Gson().toJson(maps)));
    }

    @Override
    public Observable<BaseResponse<CreateCarDataEntity>> addSpaceCar(List<String> plateNumberList,String plateNumber,String parkingSpaceId,String communityId) {
        HashMap maps = new HashMap();
        // A non-null list takes priority, and plateNumber is then ignored. For example, list [A,
        // B] with plate C sends plateNumberList [A, B] and no plateNumber key; an empty but
        // non-null list still takes this branch.
        if(plateNumberList!=null){
            maps.put("plateNumberList",plateNumberList);
        }else
            maps.put("plateNumber",plateNumber);
        maps.put("communityId",communityId);
        maps.put("parkingSpaceId",parkingSpaceId);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).addSpaceCar(HttpBodyUtils.getMapRequest(new Gson().toJson(maps)));
    }

    @Override
    public Observable<BaseResponse<CreateCarDataEntity>> changeSpaceCar(String plateNumber, String parkingSpaceId, String communityId) {
        HashMap maps = new HashMap();
        maps.put("plateNumber",plateNumber);
        maps.put("communityId",communityId);
        maps.put("parkingSpaceId",parkingSpaceId);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).changeSpaceCar(HttpBodyUtils.getMapRequest(new Gson().toJson(maps)));
    }

    @Override
    public Observable<BaseResponse<CarportNotRelateCarListEntity>> notRelateCarList(String parkingSpaceId) {
        HashMap maps = new HashMap();
        maps.put("parkingSpaceId",parkingSpaceId);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).notRelateCarList(HttpBodyUtils.getMapRequest(new Gson().toJson(maps)));
    }
}
