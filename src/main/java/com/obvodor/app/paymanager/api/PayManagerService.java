/*
 * One form-encoded POST to any address. @Url replaces the request path, and a relative path is
 * resolved against Retrofit's base URL. Each params entry becomes one form field, and Retrofit
 * rejects a null value in the map.
 */
package com.obvodor.app.paymanager.api;

import com.google.gson.JsonObject;
import com.obvodor.app.app.entity.BaseResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The payment calls: callers name the path (e.g. "pay/app/bill/pay", "pay/app/bill/queryPay") or a
 * full address, so one form POST serves ordering, querying and refunding.
 */
public interface PayManagerService {

    @FormUrlEncoded
    @POST
    Observable<BaseResponse<JsonObject>> post(@Url String url, @FieldMap Map<String, Object> params);
}
