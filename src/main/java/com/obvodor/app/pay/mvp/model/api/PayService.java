/*
 * Declares the payment module's Retrofit endpoints. Each method sends its map as url-encoded form
 * fields in a POST to a path relative to the base URL, and returns an RxJava Observable of a
 * BaseResponse holding the parsed entity. The list, history and detail calls use v2 paths; the
 * period update uses an unversioned path and also returns a BillEntity.
 */
package com.obvodor.app.pay.mvp.model.api;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.pay.mvp.model.entity.BillEntity;
import com.obvodor.app.pay.mvp.model.entity.BillListEntity;
import com.obvodor.app.pay.mvp.model.entity.PendingListEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PayService {
    /**
     * 待缴列表
     */
    @FormUrlEncoded
    @POST("pay/app/v2/bill/list")
    Observable<BaseResponse<PendingListEntity>> pendingList(@FieldMap Map<String, Object> params);

    /**
     * 缴费记录
     */
    @FormUrlEncoded
    @POST("pay/app/v2/bill/history")
    Observable<BaseResponse<BillListEntity>> recordList(@FieldMap Map<String, Object> params);

    /**
     * 账单详情
     */
    @FormUrlEncoded
    @POST("pay/app/v2/bill/detail")
    Observable<BaseResponse<BillEntity>> payBillDetail(@FieldMap Map<String, Object> params);

    /**
     * 更新账单期数
     */
    @FormUrlEncoded
    @POST("pay/app/bill/update-period-num")
    Observable<BaseResponse<BillEntity>> updatePeriod(@FieldMap Map<String, Object> params);
}
