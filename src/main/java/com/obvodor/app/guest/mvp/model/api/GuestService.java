/*
 * Declares the guest-invitation endpoints for Retrofit. Each method POSTs a prebuilt request body
 * to a path relative to the base URL and emits the server's BaseResponse through an RxJava
 * Observable. The invite, community list, invite list and detail calls each carry a typed payload.
 */
package com.obvodor.app.guest.mvp.model.api;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.guest.mvp.model.entity.CommListEntity;
import com.obvodor.app.guest.mvp.model.entity.InviteDetailEntity;
import com.obvodor.app.guest.mvp.model.entity.InviteListEntity;
import com.obvodor.app.guest.mvp.model.entity.InviteResultEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GuestService {

    @POST("uc/guest/app/invite")
    Observable<BaseResponse<InviteResultEntity>> invite(@Body RequestBody params);

    @POST("uc/guest/app/comm-list")
    Observable<BaseResponse<CommListEntity>> commList(@Body RequestBody params);

    @POST("uc/guest/app/list")
    Observable<BaseResponse<InviteListEntity>> list(@Body RequestBody params);

    @POST("uc/guest/app/detail")
    Observable<BaseResponse<InviteDetailEntity>> detail(@Body RequestBody params);

    /**
     * Uses the raw BaseResponse, so no payload type is parsed for a cancel.
     */
    @POST("uc/guest/app/cancel")
    Observable<BaseResponse> cancel(@Body RequestBody params);

}
