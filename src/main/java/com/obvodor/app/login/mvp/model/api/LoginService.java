/*
 * Retrofit declarations for login helpers. Each call sends the map's entries as form-encoded
 * fields in a POST and emits one BaseResponse, carrying either a resend wait or an Alipay sign.
 */
package com.obvodor.app.login.mvp.model.api;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.login.mvp.model.entity.AliPaySignEntity;
import com.obvodor.app.login.mvp.model.entity.CodeEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 登录模块：发送短信验证码、支付宝授权签名
 */
public interface LoginService {

    @FormUrlEncoded
    @POST("uc/send_verify_code")
    Observable<BaseResponse<CodeEntity>> sendVerifiCode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("uc/alipay/sign")
    Observable<BaseResponse<AliPaySignEntity>> alipaySign(@FieldMap Map<String, Object> params);
}
