/*
 * Supplies the network calls for the parking-space management screens through CarportService.
 * These cover space lists, rental records, applications and their material uploads, lock commands,
 * garages, estates and ID card recognition. Most methods fill a HashMap, serialize it with a
 * default Gson and wrap it with HttpBodyUtils.getMapRequest. The two image calls instead send a
 * multipart part built from a File, and getUserEstates passes its map straight to the service. No
 * state is kept between calls.
 */
package com.obvodor.app.carport.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.carport.mvp.contract.CarportManagerListContract;
import com.obvodor.app.carport.mvp.model.api.CarportService;
import com.obvodor.app.carport.mvp.model.entity.ApplyMaterialEntity;
import com.obvodor.app.carport.mvp.model.entity.CardRecognitionEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportManagerListEntity;
import com.obvodor.app.carport.mvp.model.entity.GarageListEntity;
import com.obvodor.app.carport.mvp.model.entity.ParkingRentRecordEntity;
import com.obvodor.app.carport.mvp.model.entity.SubmitApplyEntity;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.house.mvp.model.entity.EstateBuildTreeEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CarportManagerListModel extends BaseModel implements CarportManagerListContract.Model {
    /**
     * Set by field injection after construction, and cleared again in onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CarportManagerListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Runs base cleanup before dropping the injected references, so the model does not keep
        // the Application reachable after its screen ends.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<CarportManagerListEntity>> getUserSpaceList() {
        // This is the only request here with no arguments, so no body is built.
        return mRepositoryManager.obtainRetrofitService(CarportService.class).getUserSpaceList();
    }

    @Override
    public Observable<BaseResponse<ParkingRentRecordEntity>> getParkingRentRecordList(String communityId, int page, int limit) {
        Map map = new HashMap<>();
        map.put("communityId",communityId);
        // page and limit are autoboxed to Integer and serialize as JSON numbers. For example, page
        // 2 and limit 10 give "page":2,"limit":10. A null communityId is dropped from the body.
        map.put("page",page);
        map.put("limit",limit);
        return mRepositoryManager.obtainRetrofitService(CarportService.class)
                .getParkingRentRecordList(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse> deletExpiredSpace(String id, String parkingSpaceId, String communityId) {
        Map map = new HashMap<>();
        map.put("id",id);
        map.put("parkingSpaceId",parkingSpaceId);
        map.put("communityId",communityId);
        // All three identifiers are sent as strings, and any that is null is omitted from the
        // JSON.
        return mRepositoryManager.obtainRetrofitService(CarportService.class).deletExpiredSpace(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse<SubmitApplyEntity>> submitApply(String communityId, String garageId,String parkingSpaceId, String parkingSpaceName,
                                                                   String applyName, String contractMaterial, String idcardMaterial, String otherMaterial,
                                                                   String houseId, String houseNum) {
        // parkingSpaceId is not sent to the server
        Map map = new HashMap<>();
        map.put("communityId",communityId);
        map.put("garageId",garageId);
        map.put("parkingSpaceName",parkingSpaceName);
        map.put("applyName",applyName);
        map.put("contractMaterial",contractMaterial);
        // The three material strings are passed through unchanged, and any left null is omitted by
        // the default Gson.
        map.put("idcardMaterial",idcardMaterial);
        map.put("otherMaterial",otherMaterial);
        map.put("houseId",houseId);
        map.put("houseNum",houseNum);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).submitApply(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse<ApplyMaterialEntity>> applyMaterial(String communityId) {
        Map map = new HashMap<>();
        map.put("communityId",communityId);
        // The body holds only communityId, or is {} when that value is null.
        return mRepositoryManager.obtainRetrofitService(CarportService.class).applyMaterial(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse<UploadPicEntity>> uploadPic(String filePath) {
        String image = filePath.replace("file://","");
        File file = new File(image);
        // The image goes as a multipart part named "file", and Api.PIC_UPLOAD is handed to the
        // service alongside it as the target argument.
        return mRepositoryManager.obtainRetrofitService(CarportService.class).uploadPic(Api.PIC_UPLOAD, HttpBodyUtils.prepareImagePart("file",file));
    }

    @Override
    public Observable<BaseResponse> openLock(String plateNumber, String communityId) {
        Map map = new HashMap<>();
        map.put("plateNumber",plateNumber);
        map.put("communityId",communityId);
        // The JSON is built twice, once for the info log and once for the body. Both come from the
        // same unchanged map, so the logged text matches what is sent.
        LogUtils.i("开锁json",new Gson().toJson(map));
        return mRepositoryManager.obtainRetrofitService(CarportService.class).openLock(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse> tempLock(String plateNumber, String communityId) {
        Map map = new HashMap<>();
        map.put("plateNumber",plateNumber);
        map.put("communityId",communityId);
        // Builds and logs the same plateNumber and communityId body as openLock. Only the service
        // method called differs.
        LogUtils.i("开锁json",new Gson().toJson(map));
        return mRepositoryManager.obtainRetrofitService(CarportService.class).tempLock(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse<GarageListEntity>> getGarageList(String communityId) {
        Map map = new HashMap<>();
        map.put("communityId",communityId);
        return mRepositoryManager.obtainRetrofitService(CarportService.class)
                .getGarageList(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse> auditRecallApply(String id, boolean deleteFlag) {
        Map map = new HashMap<>();
        map.put("id",id);
        // deleteFlag is a primitive boolean, so it is always present in the body as true or false,
        // unlike the nullable fields elsewhere.
        map.put("deleteFlag",deleteFlag);
        return mRepositoryManager.obtainRetrofitService(CarportService.class)
                .auditRecallApply(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse<EstateBuildTreeEntity>> getUserEstates(String communityId) {
        Map<String, Object> map = new HashMap<>();
        map.put("communityId",communityId);
        // Unlike the other requests, the map is passed to the service as is, with no JSON body, so
        // its encoding is left to the service method.
        return mRepositoryManager.obtainRetrofitService(CarportService.class).getUserEstates(map);
    }

    @Override
    public Observable<BaseResponse<CardRecognitionEntity>> cardRecognition(String imagePath) {
        File file = new File(imagePath);
        return mRepositoryManager.obtainRetrofitService(CarportService.class)
                .cardRecognition(HttpBodyUtils.prepareImagePart("imgString",file));
    }
}
