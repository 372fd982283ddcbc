/*
 * Declares the Retrofit endpoints for cars, parking spaces, space managers, space applications,
 * leases and car locks; Retrofit turns each method into an HTTP call that returns an RxJava
 * Observable of BaseResponse. Most calls are form-encoded POSTs whose @FieldMap entries become
 * form fields, a few are GETs that put their map in the query string, and the image calls are
 * multipart. Relative paths resolve against the Retrofit base URL, except where a method gives a
 * full URL or takes one through @Url.
 */
package com.obvodor.app.carport.mvp.model.api;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.carport.mvp.model.entity.ApplyInfoEntity;
import com.obvodor.app.carport.mvp.model.entity.ApplyMaterialEntity;
import com.obvodor.app.carport.mvp.model.entity.CarLockListEntity;
import com.obvodor.app.carport.mvp.model.entity.CardRecognitionEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportBrandListEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportBrandSeriesListEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportCommunityListEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportDetailCarListEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportDetailEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportDetailManagerListEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportManagerListEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportMyCarListEntity;
import com.obvodor.app.carport.mvp.model.entity.CarportNotRelateCarListEntity;
import com.obvodor.app.carport.mvp.model.entity.CreateCarDataEntity;
import com.obvodor.app.carport.mvp.model.entity.GarageListEntity;
import com.obvodor.app.carport.mvp.model.entity.ParkingRentRecordEntity;
import com.obvodor.app.carport.mvp.model.entity.SubmitApplyEntity;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.house.mvp.model.entity.EstateBuildTreeEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * @Description: 车位车库的一些网络请求
 */
public interface CarportService {

    @FormUrlEncoded
    @POST("park/app/userCar/createCar")
    Observable<BaseResponse<CreateCarDataEntity>> createCar(@FieldMap Map<String,Object> map);

    /**
     * Declared with a raw BaseResponse, so no payload type is given; the same holds for every
     * other untyped call here.
     */
    @FormUrlEncoded
    @POST("park/app/userCar/unbindCar")
    Observable<BaseResponse> unbindCar(@FieldMap Map<String, Object> map);

    @GET("park/app/userCar/list")
    Observable<BaseResponse<CarportMyCarListEntity>> userCarList(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("park/app/userSpace/notRelateCarList")
    Observable<BaseResponse<CarportNotRelateCarListEntity>> notRelateCarList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("park//app/userSpace/addSpaceCar")
    Observable<BaseResponse<CreateCarDataEntity>> addSpaceCar(@FieldMap Map<String,Object> map);

    @FormUrlEncoded
    @POST("park//app/userSpace/updateElasticPlaN")
    Observable<BaseResponse<CreateCarDataEntity>> changeSpaceCar(@FieldMap Map<String, Object> map);

    /**
     * Takes no arguments, so the request carries no parameters of its own.
     */
    @GET("park/app/userSpace/list")
    Observable<BaseResponse<CarportManagerListEntity>> getUserSpaceList();

    @GET("park/carBrand/list")
    Observable<BaseResponse<CarportBrandListEntity>> carBrandList();

    @FormUrlEncoded
    @POST("park/carSeries/list")
    Observable<BaseResponse<CarportBrandSeriesListEntity>> carSeriesList(@FieldMap Map<String,Object> map);

    @FormUrlEncoded
    @POST("park/app/globalCar/update")
    Observable<BaseResponse> updateBrandSeries(@FieldMap Map<String,Object> map);

    @FormUrlEncoded
    @POST("park/app/userSpace/spaceDetail")
    Observable<BaseResponse<CarportDetailEntity>> parkingSpaceDetail(@FieldMap Map<String,Object> map);

    @FormUrlEncoded
    @POST("park/app/userSpace/deleteSpaceCar")
    Observable<BaseResponse> deleteCar(@FieldMap Map<String,Object> map);

    @FormUrlEncoded
    @POST("park/parkingSpaceCar/list")
    Observable<BaseResponse<CarportDetailCarListEntity>> parkingSpaceCarList(@FieldMap Map<String,Object> map);

    @FormUrlEncoded
    @POST("park/parkingSpaceManager/list")
    Observable<BaseResponse<CarportDetailManagerListEntity>> parkingSpaceManagerList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("park/app/userSpace/deleteSpaceManager")
    Observable<BaseResponse> deleteMananger(@FieldMap Map<String,Object> map);

    @FormUrlEncoded
    @POST("park/app/userSpace/addSpaceManager")
    Observable<BaseResponse> createManager(@FieldMap Map<String,Object> map);

    @FormUrlEncoded
    @POST("park/app/userSpace/deleteExpiredSpace")
    Observable<BaseResponse> deletExpiredSpace(@FieldMap Map<String, Object> map);

    /**
     * NewParkingSpaceModel.applyMaterial fills this map from a JSON body holding only communityId.
     */
    @FormUrlEncoded
    @POST("park/parkingSpaceApply/getGpplyMaterial")
    Observable<BaseResponse<ApplyMaterialEntity>> applyMaterial(@FieldMap Map<String,Object> map);

    /**
     * Serves the paged rent-record list; NewParkingSpaceModel sends communityId, page and limit
     * through this map.
     */
    @FormUrlEncoded
    @POST("park/app/parkingRentRecord/nearRecord")
    Observable<BaseResponse<ParkingRentRecordEntity>> getParkingRentRecordList(@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST("park/parkingSpaceLessee/rentLicense")
    Observable<BaseResponse> rentLicense(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("park/parkingSpaceLessee/recallApply")
    Observable<BaseResponse> recallApply(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("park/parkingSpaceLessee/recallResult")
    Observable<BaseResponse> recallResult(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("park/parkingSpaceLessee/updateLease")
    Observable<BaseResponse> updateLease(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("park/parkingSpaceApply/garageList")
    Observable<BaseResponse<GarageListEntity>> getGarageList(@FieldMap Map<String,Object> map);

    /**
     * NewParkingSpaceModel.submitApply fills this map from its eleven arguments, including the
     * material values.
     */
    @FormUrlEncoded
    @POST("park/parkingSpaceApply/submitApply")
    Observable<BaseResponse<SubmitApplyEntity>> submitApply(@FieldMap Map<String,Object> map);

    @FormUrlEncoded
    @POST("park//parkingSpaceApply/viewApplyInfo")
    Observable<BaseResponse<ApplyInfoEntity>> getApplyInfo(@FieldMap Map<String,Object> map);

    /**
     * Uses the es path root rather than park under the same base URL, and sends its map as query
     * parameters.
     */
    @GET("es//app/estate/user_estates")
    Observable<BaseResponse<EstateBuildTreeEntity>> getUserEstates(@QueryMap Map<String,Object> params);

    /**
     * The annotation holds a full URL, so Retrofit sends this request there and ignores the base
     * URL; the caller builds the part, which NewParkingSpaceModel names imgString.
     */
    @Multipart
    @POST("http://192.168.1.28:8000/card/recognition/")
    Observable<BaseResponse<CardRecognitionEntity>> cardRecognition(@Part MultipartBody.Part file);

    @Multipart
    @POST
    Observable<BaseResponse<UploadPicEntity>> uploadPic(@Url String url, @Part MultipartBody.Part file);

    /**
     * Same as uploadPic, but it also appends the map's entries to the given URL as query
     * parameters; NewParkingSpaceModel uses uploadPic instead.
     */
    @Multipart
    @POST
    Observable<BaseResponse<UploadPicEntity>> uploadPic1(@Url String url, @QueryMap Map<String,Object> map, @Part MultipartBody.Part file);

    /**
     * Starts the car-lock calls, all under park/app/parkingSpaceCarLock; of these, only
     * carLockList and getCommunityList return typed data.
     */
    @FormUrlEncoded
    @POST("park/app/parkingSpaceCarLock/list")
    Observable<BaseResponse<CarLockListEntity>> carLockList(@FieldMap Map<String,Object> map);

    @FormUrlEncoded
    @POST("park/app/parkingSpaceCarLock/lockStatus")
    Observable<BaseResponse> lockStatus(@FieldMap Map<String,Object> map);

    @FormUrlEncoded
    @POST("park/app/parkingSpaceCarLock/tempLock")
    Observable<BaseResponse> tempLock(@FieldMap Map<String,Object> map);

    @FormUrlEncoded
    @POST("park/app/parkingSpaceCarLock/updateSingleLock")
    Observable<BaseResponse> updateSingleLock(@FieldMap Map<String,Object> map);

    @FormUrlEncoded
    @POST("park/app/parkingSpaceCarLock/openLock")
    Observable<BaseResponse> openLock(@FieldMap Map<String,Object> map);

    @FormUrlEncoded
    @POST("park/app/parkingSpaceCarLock/deleteLock")
    Observable<BaseResponse> deleteLock(@FieldMap Map<String,Object> map);

    @FormUrlEncoded
    @POST("park/app/parkingSpaceCarLock/communityList")
    Observable<BaseResponse<CarportCommunityListEntity>> getCommunityList(@FieldMap Map<String,Object> map);

    @FormUrlEncoded
    @POST("park/app/parkingSpaceCarLock/saveLock")
    Observable<BaseResponse> saveLock(@FieldMap Map<String,Object> map);

    /**
     * Also ends in recallApply but posts under parkingSpaceApply rather than parkingSpaceLessee,
     * so it is a different endpoint from recallApply above.
     */
    @FormUrlEncoded
    @POST("park/parkingSpaceApply/recallApply")
    Observable<BaseResponse> auditRecallApply(@FieldMap Map<String,Object> map);
}
