/*
 * Issues the carport detail requests: space details, car and manager lists, adding and removing
 * cars and managers, lock commands, recall requests and their audit, expired-space removal and
 * lease changes. Every method follows one pattern: put the arguments into a map under fixed JSON
 * key names, serialize it with Gson, wrap the text with HttpBodyUtils.getMapRequest and return the
 * matching CarportService Observable. The methods share no state beyond the repository manager, so
 * no call order is needed among them.
 */
package com.obvodor.app.carport.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.carport.mvp.contract.CarportDetailContract;
import com.obvodor.app.carport.mvp.model.api.CarportService;
import com.obvodor.app.carport.mvp.model.entity.CarportDetailCarListEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportDetailEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportDetailManagerListEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CarportDetailModel extends BaseModel implements CarportDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public CarportDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this clearing both fields read null; the request methods below never read them.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<CarportDetailEntity>> parkingSpaceDetail(String parkingSpaceId,String communityId,int spaceType) {
        // Map<String,Object> lets numbers and booleans keep their JSON type, so spaceType 2 is
        // written as the number 2, not the string "2".
        Map<String,Object> params = new HashMap<>();
        params.put("parkingSpaceId",parkingSpaceId);
        params.put("communityId",communityId);
        params.put("spaceType",spaceType);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).parkingSpaceDetail(HttpBodyUtils.getMapRequest(new Gson().toJson(params)));
    }

    @Override
    public Observable<BaseResponse<CarportDetailCarListEntity>> parkingSpaceCarList(String parkingSpaceId,String managerType,String parkingSpaceType) {
        Map<String,Object> params = new HashMap<>();
        params.put("parkingSpaceId",parkingSpaceId);
        // managerType and parkingSpaceType arrive as Strings, so they are written as JSON strings,
        // unlike the int spaceType above.
        params.put("managerType",managerType);
        params.put("parkingSpaceType",parkingSpaceType);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).parkingSpaceCarList(HttpBodyUtils.getMapRequest(new Gson().toJson(params)));
    }

    @Override
    public Observable<BaseResponse<CarportDetailManagerListEntity>> parkingSpaceManagerList(String parkingSpaceId, String communityId, String parkingSpaceType,String garageId) {
        Map<String,Object> params = new HashMap<>();
        params.put("parkingSpaceId",parkingSpaceId);
        params.put("communityId",communityId);
        params.put("parkingSpaceType",parkingSpaceType);
        // garageId is sent alongside the space id. Gson's default setting drops map entries whose
        // value is null, so a null garageId leaves the key out.
        params.put("garageId",garageId);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).parkingSpaceManagerList(HttpBodyUtils.getMapRequest(new Gson().toJson(params)));
    }

    @Override
    public Observable<BaseResponse> deleteCar(String parkingSpaceId, String communityId, String carId, String plateNumber) {
        // Both carId and plateNumber are sent. None of the four values is checked for null here,
        // and any null one is dropped from the JSON.
        Map<String,Object> map = new HashMap<>();
        map.put("parkingSpaceId",parkingSpaceId);
        map.put("communityId",communityId);
        map.put("carId",carId);
        map.put("plateNumber",plateNumber);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).deleteCar(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse> deleteMananger(String id, String parkingSpaceId, String communityId, String username) {
        // The method keeps the spelling deleteMananger to match the contract and service. It sends
        // both the record id and the username, along with the space and community.
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        map.put("parkingSpaceId",parkingSpaceId);
        map.put("communityId",communityId);
        map.put("username",username);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).deleteMananger(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse> createManager(String parkingSpaceId, String communityId,String username, String managerName) {
        // username and managerName are separate keys. All four parameters are Strings, so swapping
        // two arguments at a call site would still compile.
        Map<String,Object> map = new HashMap<>();
        map.put("parkingSpaceId",parkingSpaceId);
        map.put("communityId",communityId);
        map.put("username",username);
        map.put("managerName",managerName);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).createManager(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse> openLock(String plateNumber,String communityId) {
        // openLock and tempLock send the same two fields; only the service endpoint they call
        // differs.
        Map<String,Object> map = new HashMap<>();
        map.put("plateNumber",plateNumber);
        map.put("communityId",communityId);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).openLock(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse> tempLock(String plateNumber, String communityId) {
        Map<String,Object> map = new HashMap<>();
        map.put("plateNumber",plateNumber);
        map.put("communityId",communityId);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).tempLock(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse> recallApply(String id, String parkingSpaceId, String communityId) {
        // The recall request is tied to the record id as well as the space and community ids.
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        map.put("parkingSpaceId",parkingSpaceId);
        map.put("communityId",communityId);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).recallApply(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse> auditRecallApply(String id, boolean deleteFlag, int auditStatus, String communityId) {
       Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        // deleteFlag is sent only when true. When it is false the key is left out rather than sent
        // as false, so the JSON holds only id, auditStatus and communityId.
        if(deleteFlag){
            map.put("deleteFlag",deleteFlag);
        }
        map.put("auditStatus",auditStatus);
        map.put("communityId",communityId);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).auditRecallApply(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse> recallResult(String parkingSpaceId, String communityId, boolean recallResult, String rejectReason) {
        Map<String,Object> map = new HashMap<>();
        map.put("parkingSpaceId",parkingSpaceId);
        map.put("communityId",communityId);
        // recallResult is always written as a JSON boolean. rejectReason is put even when the
        // result is true, and a null reason is dropped under Gson's default settings.
        map.put("recallResult",recallResult);
        map.put("rejectReason",rejectReason);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).recallResult(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse> deleteExpiredSpace(String id, String parkingSpaceId, String communityId) {
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        map.put("parkingSpaceId",parkingSpaceId);
        map.put("communityId",communityId);
        // The service method is spelled deletExpiredSpace, so this model's name and the service
        // name differ by one letter.
        return mRepositoryManager.obtainRetrofitService(CarportService.class).deletExpiredSpace(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse> updateLease(String id, String parkingSpaceId, String communityId, String startDate, String endDate) {
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        map.put("parkingSpaceId",parkingSpaceId);
        map.put("communityId",communityId);
        // The dates pass through as plain strings; no format or order check between startDate and
        // endDate happens here.
        map.put("startDate",startDate);
        map.put("endDate",endDate);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).updateLease(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

    @Override
    public Observable<BaseResponse> rentLicense(String parkingSpaceId, String communityId, String lesseeName, String lesseePhone, String startDate, String endDate) {
        // Six fields are sent with no validation; the lessee phone is passed as a String, so
        // leading zeros are kept.
        Map<String,Object> map = new HashMap<>();
        map.put("parkingSpaceId",parkingSpaceId);
        map.put("communityId",communityId);
        map.put("lesseeName",lesseeName);
        map.put("lesseePhone",lesseePhone);
        map.put("startDate",startDate);
        map.put("endDate",endDate);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).rentLicense(HttpBodyUtils.getMapRequest(new Gson().toJson(map)));
    }

}
