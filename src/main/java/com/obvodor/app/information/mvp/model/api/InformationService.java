/*
 * Retrofit declarations for the article feature. Each call POSTs a caller-built RequestBody to a
 * path relative to the client's base URL and emits one BaseResponse. Columns come back in a
 * ListWrap, the article list as a paged RecordsWrap and a detail as one Information. Comment and
 * like carry no typed data, so only the code and message are read.
 */
package com.obvodor.app.information.mvp.model.api;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.entity.ListWrap;
import com.obvodor.app.app.entity.RecordsWrap;
import com.obvodor.app.information.mvp.model.entity.Information;
import com.obvodor.app.information.mvp.model.entity.InformationType;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 邻里文章：栏目、列表、详情、评论、点赞
 */
public interface InformationService {

    @POST("nb/newsType/dict")
    Observable<BaseResponse<ListWrap<InformationType>>> getInformationType(@Body RequestBody params);

    @POST("nb/appNews/appList")
    Observable<BaseResponse<RecordsWrap<Information>>> getInformationList(@Body RequestBody params);

    @POST("nb/appNews/appDetail")
    Observable<BaseResponse<Information>> getInformationDetail(@Body RequestBody params);

    @POST("nb/appNewsComment/publish")
    Observable<BaseResponse> commentInformation(@Body RequestBody params);

    @POST("nb/appNewsLike/appNewsLike")
    Observable<BaseResponse> likeInformation(@Body RequestBody params);
}
