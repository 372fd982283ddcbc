/*
 * Retrofit endpoints for complaints and suggestions, all POSTs returning the app's BaseResponse
 * wrapper; the add and list calls send a prepared RequestBody.
 */
package com.obvodor.app.complaint.mvp.model.api;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.complaint.mvp.model.entity.ComplaintListEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 投诉/建议：新增、提醒天数、分页列表
 */
public interface ComplaintService {

    @POST("notice/pmAdvice/appCreate")
    Observable<BaseResponse> complaintAdd(@Body RequestBody params);

    /**
     * Sends no body; the answer's code says whether a new entry may be made.
     */
    @POST("notice/pmAdvice/appCheckAdvice")
    Observable<BaseResponse> checkAdvice();

    @POST("notice/pmAdvice/appListByPage")
    Observable<BaseResponse<ComplaintListEntity>> getComplaintList(@Body RequestBody params);
}
