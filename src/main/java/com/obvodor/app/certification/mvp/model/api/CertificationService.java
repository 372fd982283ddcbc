/*
 * Declares the Retrofit calls of real-name certification. Each call takes a RequestBody built by
 * the caller as the POST body and returns an Observable of BaseResponse. Only the query carries a
 * typed payload, and the others report their outcome through the response alone. Paths are
 * relative to the Retrofit base URL.
 */
package com.obvodor.app.certification.mvp.model.api;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.certification.mvp.model.entity.RealNameAutnentication;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 实名认证：查询、校验、认证、修改认证、修改头像，以及家属/租客修改电话
 */
public interface CertificationService {

    @POST("uc/user-verify/query")
    Observable<BaseResponse<RealNameAutnentication>> getUserVerify(@Body RequestBody params);

    @POST("uc/user-verify/checkUserVerify")
    Observable<BaseResponse> checkUserVerify(@Body RequestBody params);

    @POST("uc/user-verify/realNameAuthentication")
    Observable<BaseResponse> realNameAuthentication(@Body RequestBody params);

    @POST("uc/user-verify/uPrealNameAuthentication")
    Observable<BaseResponse> prealNameAuthentication(@Body RequestBody params);

    @POST("uc/user-verify/modifyTheAvatar")
    Observable<BaseResponse> modifyTheAvatar(@Body RequestBody params);

    /**
     * Unlike the uc/user-verify paths above, this one lives under es/app/estate_share.
     */
    @POST("es/app/estate_share/update_phone")
    Observable<BaseResponse> shareUpdatePhone(@Body RequestBody params);
}
