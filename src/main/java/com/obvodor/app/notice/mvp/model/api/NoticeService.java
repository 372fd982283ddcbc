/*
 * Retrofit interface for the notice endpoints, with paths relative to the base URL of the
 * repository manager's Retrofit. The two list queries use GET with query parameters. Category,
 * read, share and praise send a RequestBody built by the model by POST. Every answer comes wrapped
 * in BaseResponse, typed where the payload is read.
 */
package com.obvodor.app.notice.mvp.model.api;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.notice.mvp.model.entity.NoticeCategoryEntity;
import com.obvodor.app.notice.mvp.model.entity.NoticeListEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 云通知：按小区分页查询通告
 */
public interface NoticeService {

    /**
     * Same path as listByCate but without the cateId parameter; the model uses it when no category
     * is chosen.
     */
    @GET("notice/notice/list_by_user_cate")
    Observable<BaseResponse<NoticeListEntity>> list(@Query("communityId") String communityId, @Query("page") int page, @Query("limit") int limit);

    /** 通告列表展示, one category */
    @GET("notice/notice/list_by_user_cate")
    Observable<BaseResponse<NoticeListEntity>> listByCate(@Query("communityId") String communityId, @Query("cateId") String cateId, @Query("page") int page, @Query("limit") int limit);

    /** 通告分类查询 */
    @POST("notice/cate/list_category")
    Observable<BaseResponse<NoticeCategoryEntity>> listCategory(@Body RequestBody params);

    /** 修改通知为已读状态 */
    @POST("notice/notice/update_user_read")
    Observable<BaseResponse> noticeRead(@Body RequestBody params);

    /** 分享统计 */
    @POST("notice/statistic/share_success")
    Observable<BaseResponse> noticeShare(@Body RequestBody params);

    /** 点赞 */
    @POST("notice/statistic/praise_notice")
    Observable<BaseResponse> noticePraise(@Body RequestBody params);
}
