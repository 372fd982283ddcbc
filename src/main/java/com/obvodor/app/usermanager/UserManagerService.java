/*
 * Declares the Retrofit HTTP endpoints for sign-in, user profile, push binding, screen data and
 * event logging. Each returns an RxJava Observable wrapping BaseResponse. Form-encoded calls send
 * their map as fields, the user-info calls put the map in the query string, and the JSON calls
 * take a prebuilt RequestBody. No request goes out until the Observable is subscribed.
 */
package com.obvodor.app.usermanager;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.index.mvp.model.entity.ScreenEntity;
import com.obvodor.app.login.mvp.model.entity.LoginEntity;
import com.obvodor.app.mine.mvp.model.entity.SignNumEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface UserManagerService {

    /**
     * 手机号+短信登录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("uc/login/login_sms")
    Observable<BaseResponse<LoginEntity>> getLoginSms(@FieldMap Map<String, Object> params);


    /**
     * 一键登录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("uc/login/login_onekey")
    Observable<BaseResponse<LoginEntity>> getOneKeyLogin(@FieldMap Map<String, Object> params);

    /**
     * 游客登录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("uc/login/login_guest")
    Observable<BaseResponse<LoginEntity>> getLoginGuest(@FieldMap Map<String, Object> params);


    /**
     * 第三方登录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("uc/login/login_social")
    Observable<BaseResponse<LoginEntity>> getThirdLoign(@FieldMap Map<String, Object> params);


    /**
     * 第三方登录绑定手机号码
     *
     * @return
     */
    @FormUrlEncoded
    @POST("uc/bind_social")
    Observable<BaseResponse<LoginEntity>> getThirdLoginBindPhone(@FieldMap Map<String, Object> params);

    /**
     * 获取用户信息
     *
     * @return
     */
    @GET("uc/userinfo")
    Observable<BaseResponse<LoginEntity>> getUserInfo(@QueryMap Map<String, Object> params);

    /**
     * 修改用户信息
     *
     * @return
     */
    @POST("uc/update_user_info")
    Observable<BaseResponse> updateUserInfo(@QueryMap Map<String, Object> params);


    /**
     * 获取用户签到次数
     *
     * @return
     */
    @POST("mp/rest/appMpRest/getAppUserScoreSum")
    Observable<BaseResponse<SignNumEntity>> getSignNum(@Body RequestBody jsonStr);


    /**
     * 绑定推送
     *
     * @param url
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse> bindJPush(@Url String url, @FieldMap Map<String, Object> params);


    /**
     * 解绑推送
     *
     * @param url
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse> unbindJPush(@Url String url, @FieldMap Map<String, Object> params);


    /**
     * 获取屏幕信息
     * @param jsonStr
     * @return
     */
    @POST("uc/app/first/obtainScreen")
    Observable<BaseResponse<ScreenEntity>> obtainScreen(@Body RequestBody jsonStr);

    /**
     * 记录用户日志埋点
     * @param jsonStr
     * @return
     */
    @POST("uc/app/first/actionLog")
    Observable<BaseResponse> actionLog(@Body RequestBody jsonStr);

    /**
     * 记录用户登录时间---最后登录时间
     * @param jsonStr
     * @return
     */
    @POST("msg/msgUserRegister/updateLoginDate")
    Observable<BaseResponse> updateLoginDate(@Body RequestBody jsonStr);
}
