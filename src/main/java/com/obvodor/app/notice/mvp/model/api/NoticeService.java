package com.obvodor.app.notice.mvp.model.api;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.notice.mvp.model.entity.NoticeListEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 云通知：按小区分页查询通告
 */
public interface NoticeService {

    @GET("notice/notice/list_by_user_cate")
    Observable<BaseResponse<NoticeListEntity>> list(@Query("communityId") String communityId, @Query("page") int page, @Query("limit") int limit);
}
