/*
 * Retrofit endpoints for message notifications; both use POST and both answer with the common
 * response wrapper.
 */
package com.obvodor.app.message.mvp.model.api;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.message.mvp.model.entity.MessageDetailEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 消息通知：一键已读、消息详情
 */
public interface MessageService {

    @POST("msg/userMsgRecord/readAll")
    Observable<BaseResponse<MessageDetailEntity>> messageReadAll();

    @POST("msg/userMsgRecord/detail")
    @FormUrlEncoded
    Observable<BaseResponse<MessageDetailEntity>> getMessageDetail(@Field("id") String id);
}
