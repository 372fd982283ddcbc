/*
 * Retrofit calls for the web view screens; each takes its endpoint at call time through @Url
 * instead of a fixed path, and returns an Observable that performs the request when subscribed.
 */
package com.obvodor.app.webviewmanager.mvp.model.api;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.webviewmanager.mvp.model.entity.TuanyouResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * getSecretCode is a POST whose five values all go in the query string, and its sign must be
 * computed from the very platformId, phone, app_key and timestamp values sent beside it.
 */
public interface WebViewService {


    /**
     * 图片上传
     */
    @Multipart
    @POST
    Observable<BaseResponse<UploadPicEntity>> uploadPic(@Url String uploadPicUrl, @Part MultipartBody.Part file);

    /**
     *
     * 获取团友专用的秘钥
     */
    @POST
    Observable<TuanyouResponse> getSecretCode(@Url String getSecretCodeUrl,
                                              @Query("platformId") String platformId,
                                              @Query("phone") String phone,
                                              @Query("app_key") String app_key,
                                              @Query("timestamp") String timestamp,
                                              @Query("sign") String sign);

}
