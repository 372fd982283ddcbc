/*
 * Declares the Retrofit endpoints behind the personal section: wallet balance, recharge, balance
 * records and withdrawal, payment status, coupons, push switches, feedback, IC card binding,
 * payment password, social account links, user settings, daily actions and talent checks. Retrofit
 * builds the implementation from the annotations. Every method returns an RxJava Observable of
 * BaseResponse, typed with an entity where the server sends data and left raw where only the
 * outcome matters. Most POSTs carry a RequestBody that the caller builds, while methods taking a
 * QueryMap send their parameters in the URL query string, even on POST. Paths are relative and
 * resolve against the Retrofit base URL, except uploadPic, which takes its URL on each call.
 */
package com.obvodor.app.mine.mvp.model.api;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.auction.mvp.model.entity.PayInfo;
import com.obvodor.app.auction.mvp.model.entity.PayResult;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.mine.mvp.model.entity.AccountDetailEntity;
import com.obvodor.app.mine.mvp.model.entity.BalanceEntity;
import com.obvodor.app.mine.mvp.model.entity.BalanceListEntity;
import com.obvodor.app.mine.mvp.model.entity.BalanceTaskListEntity;
import com.obvodor.app.mine.mvp.model.entity.CheckCodeEntity;
import com.obvodor.app.mine.mvp.model.entity.CheckUserIcCard;
import com.obvodor.app.mine.mvp.model.entity.CouponDetailEntity;
import com.obvodor.app.mine.mvp.model.entity.GoodsCoupon;
import com.obvodor.app.mine.mvp.model.entity.PushStateEntity;
import com.obvodor.app.mine.mvp.model.entity.TalentUserInfoEntity;
import com.obvodor.app.mine.mvp.model.entity.UserAccountsEntity;
import com.obvodor.app.mine.mvp.model.entity.UserSettingEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Nothing is sent until the returned Observable is subscribed, and each subscription issues its
 * own request. A raw BaseResponse return, as on balanceWithdraw or feedback, carries no typed
 * payload. dailyAction1 and dailyAction post to the same path and differ only in whether the
 * payload is read as an Integer.
 */
public interface MineService {
    /**------------------我的相关------------------*/
    /**
     * 用户余额
     */
    @POST("nb/balanceRecord/balance")
    Observable<BaseResponse<BalanceEntity>> mineBalance();
    /**
     * 充值
     */
    @POST("nb/walletInfo/userrecharge")
    Observable<BaseResponse<PayInfo>> userRecharge(@Body RequestBody requestBody);

    /**
     * 余额明细列表
     */
    @POST("nb/balanceRecord/list")
    Observable<BaseResponse<BalanceListEntity>> balanceList(@Body RequestBody requestBody);

    /**
     * 余额提现
     */
    @POST("nb/balanceRecord/withdraw")
    Observable<BaseResponse> balanceWithdraw(@Body RequestBody requestBody);
    /**
     * 是否首次提现
     */
    @GET("uc/app/first/getMoney")
    Observable<BaseResponse<Boolean>> balanceIsWithdraw();

    /**
     * 余额明细
     */
    @POST("nb/balanceRecord/detail")
    Observable<BaseResponse<AccountDetailEntity>> balanceDetail(@Body RequestBody requestBody);

    /**
     * 支付结果查询
     */
    @POST("nb/wxOrder/pay/status")
    Observable<BaseResponse<PayResult>> payStatusResult(@Body RequestBody requestBody);

    /**
     * 优惠券明细
     */
    @POST("mp/rest/appMpRest/showUserGCDetail")
    Observable<BaseResponse<CouponDetailEntity>> couponDetail(@Body RequestBody requestBody);


    /**------------------设置相关------------------*/
    @Multipart
    @POST
    Observable<BaseResponse<UploadPicEntity>> uploadPic(@Url String url, @Part MultipartBody.Part par);
    /**
     * 获取推送状态
     */
    @POST("msg//msgUserRegister/getPushStatus")
    Observable<BaseResponse<PushStateEntity>> getPushState();

    /**
     * 更新推送状态
     */
    @POST("msg//msgUserRegister/updatePushStatus")
    Observable<BaseResponse> updatePushState(@Body RequestBody requestBody);

    /**
     * 意见反馈
     */
    @POST("op/feedbackRecord/create")
    Observable<BaseResponse> feedback(@Body RequestBody requestBody);

    /**
     * 更新门卡车位卡
     */
    @POST("ic/icCard/userUpIcCardType")
    Observable<BaseResponse<CheckUserIcCard>> userBindIcCard(@Body RequestBody requestBody);


    /**------------------安全中心相关------------------*/
    /**
     * 个人账号设置
     */
    @POST("uc/update_user_info")
    Observable<BaseResponse> updateUserInfo(@QueryMap Map<String, Object> params);

    /**
     * 是否设置过支付密码
     */
    @POST("nb/paymentPassword/checkPayPassword")
    Observable<BaseResponse<CheckCodeEntity>> checkPayPassword(@Body RequestBody requestBody);

    /**
     * 设置支付密码
     */
    @POST("nb/paymentPassword/setPaymentPassword")
    Observable<BaseResponse> setPaymentPassword(@Body RequestBody requestBody);

    /**
     * 先验证验证码
     */
    @POST("nb/paymentPassword/checkCode")
    Observable<BaseResponse<CheckCodeEntity>> passwordCheckCode(@Body RequestBody requestBody);

    /**
     * 发短信验证码
     */
    @POST("nb/paymentPassword/sendSms")
    Observable<BaseResponse> passwordSendSms();

    /**
     * 重置支付密码
     */
    @POST("nb/paymentPassword/resetPayPassword")
    Observable<BaseResponse> resetPayPassword(@Body RequestBody requestBody);

    /**
     * Parameters go into the query string of a POST with no body. Retrofit rejects a null key or
     * value in the map and converts the others to strings.
     */
    @POST("uc/bind_social_by_user")
    Observable<BaseResponse> bindSocial(@QueryMap Map<String, Object> params);


    /**
     * Uses the same query-string form as bindSocial. The result is a raw BaseResponse, so the
     * outcome can be read only from its own fields.
     */
    @POST("uc/unbind_social")
    Observable<BaseResponse> unBindSocial(@QueryMap Map<String, Object> params);

    /**
     * A GET whose map becomes the query string. The payload is a UserAccountsEntity whose accounts
     * list holds one UserSocialEntity per social account.
     */
    @GET("uc/user_social")
    Observable<BaseResponse<UserAccountsEntity>> getUserSocial(@QueryMap Map<String, Object> params);

    /**
     * Writes settings through query parameters and returns no typed data. The stored values are
     * read back with getUserSetting.
     */
    @POST("uc/update_user_setting")
    Observable<BaseResponse> updateUserSetting(@QueryMap Map<String, Object> params);

    /**
     * Reads the settings into a UserSettingEntity, sending the map as query parameters like the
     * other QueryMap calls.
     */
    @GET("uc/user_setting")
    Observable<BaseResponse<UserSettingEntity>> getUserSetting(@QueryMap Map<String, Object> params);
    /** 每日行为*/
    @POST("uc/app/first/appBizActionDaily")
    Observable<BaseResponse<Integer>> dailyAction1(@Body RequestBody requestBody);
    /** 每日行为*/
    @POST("uc/app/first/appBizActionDaily")
    Observable<BaseResponse> dailyAction(@Body RequestBody requestBody);
    /**
     * 获得余额任务相关
     */
    @POST("mp/rest/appMpRest/listMpUserTask")
    Observable<BaseResponse<List<BalanceTaskListEntity>>> getBalanceTaskList(@Body RequestBody requestBody);

    /**
     * 发放礼券
     */
    @POST("mp/rest/appMpRest/useUserGoodsCoupon")
    Observable<BaseResponse<GoodsCoupon>> getGoodsCoupon(@Body RequestBody requestBody);

    /**
     * Sends neither a body nor parameters. The reply has the same CheckUserIcCard shape that
     * userBindIcCard returns: a card number plus a state flag.
     */
    @POST("ic/icCard/checkUserIcCard")
    Observable<BaseResponse<CheckUserIcCard>> checkUserIcCard();

    /**
     * 检查人才信息
     */
    @POST("nb/skillUser/getSkillUser")
    Observable<BaseResponse<TalentUserInfoEntity>> checkTalentInfo();

    /**
     * 是否确认重新认证
     */
    @POST("nb/skillUser/updateStatus")
    Observable<BaseResponse> isUpdateTalentInfo();
}
