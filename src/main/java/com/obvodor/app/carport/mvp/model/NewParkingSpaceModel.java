/*
 * Builds the network requests for the parking-space application screen and returns them as RxJava
 * Observables from CarportService, which the caller subscribes to. Each method packs its arguments
 * into a HashMap. Most then serialize it to JSON with a fresh Gson and pass the string through
 * HttpBodyUtils.getMapRequest, which yields the field map for a form-encoded POST. getUserEstates
 * instead sends the map straight as GET query parameters, and the two image methods wrap a File as
 * a multipart part. The service proxy comes from the repository manager given to the constructor,
 * and no state is kept between calls.
 */
package com.obvodor.app.carport.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.carport.mvp.contract.NewParkingSpaceContract;
import com.obvodor.app.carport.mvp.model.api.CarportService;
import com.obvodor.app.carport.mvp.model.entity.ApplyInfoEntity;
import com.obvodor.app.carport.mvp.model.entity.ApplyMaterialEntity;
import com.obvodor.app.carport.mvp.model.entity.CardRecognitionEntity;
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

/**
 * One instance is shared within an activity's injection scope.
 */
@ActivityScope
public class NewParkingSpaceModel extends BaseModel implements NewParkingSpaceContract.Model{

    /**
     * Filled by field injection after the constructor runs; the request methods below build their
     * own Gson rather than reading this field.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    /**
     * The repository manager handed to BaseModel supplies mRepositoryManager, which every method
     * uses to obtain the CarportService proxy.
     */
    @Inject
    public NewParkingSpaceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both fields ends this model's hold on them; the request methods read neither,
        // so requests built after teardown still work.
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseResponse<ApplyMaterialEntity>> applyMaterial(String communityId) {
        Map<String,Object> map = new HashMap<>();
        map.put("communityId",communityId);
        // The single entry becomes JSON such as {"communityId":"12"} before
        // HttpBodyUtils.getMapRequest turns it into the map sent as form fields.
        return mRepositoryManager.obtainRetrofitService(CarportService.class).applyMaterial(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse<GarageListEntity>> getGarageList(String communityId) {
        Map<String,Object> map = new HashMap<>();
        map.put("communityId",communityId);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).getGarageList(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse<ApplyInfoEntity>> getApplyInfo(String id) {
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        // Same pattern as applyMaterial, but keyed by the application id rather than the
        // community.
        return mRepositoryManager.obtainRetrofitService(CarportService.class).getApplyInfo(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse<EstateBuildTreeEntity>> getUserEstates(String communityId) {
        Map<String,Object> map = new HashMap<>();
        map.put("communityId",communityId);
        // This endpoint is a GET with @QueryMap, so the map skips the JSON step and its entry is
        // appended to the URL as communityId=...
        return mRepositoryManager.obtainRetrofitService(CarportService.class).getUserEstates(map);
    }

    @Override
    public Observable<BaseResponse<CardRecognitionEntity>> cardRecognition(String filePath) {
        File file = new File(filePath);
        // The image is sent as a multipart part named imgString, whereas uploadPic names its part
        // file.
        return mRepositoryManager.obtainRetrofitService(CarportService.class).cardRecognition(HttpBodyUtils.prepareImagePart("imgString",file));

    }

    @Override
    public Observable<BaseResponse<ParkingRentRecordEntity>> getParkingRentRecordList(String communityId,int page,int limit) {
        Map<String,Object> map = new HashMap<>();
        map.put("communityId",communityId);
        // page and limit are boxed to Integer, so Gson writes them as JSON numbers, e.g.
        // {"communityId":"12","page":1,"limit":10}.
        map.put("page",page);
        map.put("limit",limit);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).getParkingRentRecordList(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse<SubmitApplyEntity>> submitApply(String id, String communityId,String garageId,String garageName, String parkingSpaceName,
                                                                   String applyName, String contractMaterial, String idcardMaterial, String otherMaterial,
                                                                   String houseId,String houseNum) {
        // All eleven arguments go into the body under their own names; a null argument stays in
        // the map, but a default Gson leaves null map values out of the JSON.
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        map.put("communityId",communityId);
        map.put("garageId",garageId);
        map.put("garageName",garageName);
        map.put("parkingSpaceName",parkingSpaceName);
        map.put("applyName",applyName);
        map.put("contractMaterial",contractMaterial);
        map.put("idcardMaterial",idcardMaterial);
        map.put("otherMaterial",otherMaterial);
        map.put("houseId",houseId);
        map.put("houseNum",houseNum);
        // Only the three identifiers are logged, not the names or material fields.
        LogUtils.i("申请车位入参","id=" + id + ", communityId=" + communityId + ", garageId=" + garageId);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).submitApply(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse<UploadPicEntity>> uploadPic(String fileUri) {
        String filePath = fileUri.replace("file://","");
        File file = new File(filePath);
        LogUtils.i("上传照片接口",fileUri);
        // The endpoint comes from Api.PIC_UPLOAD through the @Url parameter, so it is not tied to
        // the base URL the other requests use.
        return mRepositoryManager.obtainRetrofitService(CarportService.class).uploadPic(Api.PIC_UPLOAD,HttpBodyUtils.prepareImagePart("file",file));
    }
}
