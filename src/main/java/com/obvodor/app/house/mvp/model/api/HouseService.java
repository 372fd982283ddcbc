/*
 * Declares the house module's HTTP endpoints for Retrofit, which builds the implementation; each
 * call returns an RxJava Observable that sends its request when subscribed and emits the parsed
 * BaseResponse, typed with an entity where a payload is expected and raw where only success
 * matters. Data leaves in three ways: a caller-built RequestBody posted unchanged, form fields
 * expanded from a Map through FieldMap, or query parameters through Query and QueryMap. The paths
 * form three groups: user verification under uc, estate binding, audits and tenant or family
 * sharing under es, and contracts with their service charge and payment under opc, where payGoods
 * returns a PayInfo and payResult returns a PayResult.
 */
package com.obvodor.app.house.mvp.model.api;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.entity.RecordsWrap;
import com.obvodor.app.auction.mvp.model.entity.PayInfo;
import com.obvodor.app.auction.mvp.model.entity.PayResult;
import com.obvodor.app.house.mvp.model.entity.AuthenticateConfigEntity;
import com.obvodor.app.house.mvp.model.entity.EstateAuditEntity;
import com.obvodor.app.house.mvp.model.entity.EstateBuildTreeEntity;
import com.obvodor.app.house.mvp.model.entity.EstateListEntity;
import com.obvodor.app.house.mvp.model.entity.HouseContract;
import com.obvodor.app.house.mvp.model.entity.HouseInfoFamilyEntity;
import com.obvodor.app.house.mvp.model.entity.HouseInfoOwnerEntity;
import com.obvodor.app.house.mvp.model.entity.HouseInfoTenantEntity;
import com.obvodor.app.house.mvp.model.entity.HouseServiceChargeDetail;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface HouseService {

    /**
     * The body goes out exactly as the caller built it, content type included, so the caller must
     * assemble the fields this endpoint expects.
     */
    @POST("uc/user-verify/get-verify-code")
    Observable<BaseResponse> getVerifyCode(@Body RequestBody requestBody);

    @POST("uc/user-verify/check-verify-code")
    Observable<BaseResponse> checkVerifyCode(@Body RequestBody requestBody);

    /**
     * 绑定-房屋列表
     * @param communityId
     * @return
     */
    @GET("es/app/estate/list")
    Observable<BaseResponse<EstateListEntity>> getEstateList(@Query("communityId") String communityId);

    /**
     * 绑定-设置未读消息为已读
     * @param params
     * @return
     */
    @POST("es/app/estate/set_read")
    Observable<BaseResponse> houseEstateSetRead(@Body RequestBody params);

    /**
     * 绑定-业主-提交认证
     * @param params
     * @return
     */
    @POST("es/app/estate/info/audit")
    Observable<BaseResponse<EstateListEntity.ResultBean.EstateListBean>> infoAudit(@Query("communityId") String communityId, @Body RequestBody params);

    /**
     * 业主申请-提交申请
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("es/app/estate_audit/commit")
    Observable<BaseResponse<EstateListEntity.ResultBean.EstateListBean>> commitHouse(@FieldMap Map<String, Object> params);

    /**
     * 认证配置
     * @param communityId
     * @return
     */
    @GET("es/app/authenticate_config/info")
    Observable<BaseResponse<AuthenticateConfigEntity>> getAuthenticateConfig(@Query("communityId") String communityId);

    /**
     * FieldMap form-encodes each map entry as one field, and Retrofit throws on a null key or
     * value, so callers must leave absent entries out of the map rather than put null into it.
     */
    @FormUrlEncoded
    @POST("es/app/estate_audit/cancel")
    Observable<BaseResponse> cancelAudit(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("es/app/estate_audit/delete")
    Observable<BaseResponse> deleteAudit(@FieldMap Map<String, Object> params);

    /**
     * The payload is the building tree used by the picker; its getters turn missing lists into
     * empty ones, so the result can be walked without null checks.
     */
    @GET("es/app/estate_building/tree")
    Observable<BaseResponse<EstateBuildTreeEntity>> getEstateBuildTree(@Query("communityId") String communityId);

    /**
     * Both ids go out as query parameters, and Retrofit drops a Query whose value is null instead
     * of sending it empty.
     */
    @GET("es/app/estate_audit/info")
    Observable<BaseResponse<EstateAuditEntity>> getEstateAudit(@Query("auditId") String auditId, @Query("communityId") String communityId);

    /**
     * 业主退户
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("es/app/estate_share/delete_tenant")
    Observable<BaseResponse> deleteTenant(@FieldMap Map<String, Object> params);

    /**
     * 租户退户
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("es/app/estate_share/tenant_delete")
    Observable<BaseResponse> tenantDelete(@FieldMap Map<String, Object> params);

    /**
     * Posts to the same tenant_delete path as tenantDelete and takes the same form-field map.
     */
    @FormUrlEncoded
    @POST("es/app/estate_share/tenant_delete")
    Observable<BaseResponse> tenantDelet(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("es/app/estate_share/extend_tenancy")
    Observable<BaseResponse> extendTenancy(@FieldMap Map<String, Object> params);

    /**
     * QueryMap turns every entry into a query parameter using the value's toString; the three info
     * calls differ only in path and in the payload entity they parse.
     */
    @GET("es/app/estate/info/tenant")
    Observable<BaseResponse<HouseInfoTenantEntity>> infoTenant(@QueryMap Map<String, Object> params);
    @GET("es/app/estate/info/family")
    Observable<BaseResponse<HouseInfoFamilyEntity>> infoFamily(@QueryMap Map<String, Object> params);
    @GET("es/app/estate/info/owner")
    Observable<BaseResponse<HouseInfoOwnerEntity>> infoOwner(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("es/app/estate_share/release/tenant")
    Observable<BaseResponse> releaseTenant(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("es/app/estate_share/release/family")
    Observable<BaseResponse> releaseFamily(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("es/app/estate_share/add")
    Observable<BaseResponse> addShare(@FieldMap Map<String, Object> params);

    /**
     * 推送信息 至待办事项
     */
    @FormUrlEncoded
    @POST("es/app/estate_share/push_extend_message")
    Observable<BaseResponse> pushExtend(@FieldMap Map<String, Object> params);

    /**
     * 接受解除租约
     */
    @FormUrlEncoded
    @POST("es/app/estate_share/accept_release")
    Observable<BaseResponse> acceptRelease(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("es/app/estate_share/reject_release")
    Observable<BaseResponse> rejectRelease(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("es/app/estate_share/cancel_release")
    Observable<BaseResponse> cancelRelease(@FieldMap Map<String, Object> params);

    /**
     * The page of contracts comes back wrapped in RecordsWrap; paging values travel inside the
     * caller-built body, not as query parameters.
     */
    @POST("opc/contract/page")
    Observable<BaseResponse<RecordsWrap<HouseContract>>> getHouseContract(@Body RequestBody params);

    @POST("opc/contract/getPreViewUrl")
    Observable<BaseResponse> getPreViewUrl(@Body RequestBody params);

    @POST("opc/contract/rejectSign")
    Observable<BaseResponse> refuseContract(@Body RequestBody params);

    @POST("opc/contract/deleteContract")
    Observable<BaseResponse> deleteContract(@Body RequestBody params);

    /**
     * 获取租约的服务费金额
     */
    @POST("opc/contract/getOrderDetails")
    Observable<BaseResponse<HouseServiceChargeDetail>> getHouseServiceChargeDetail(@Body RequestBody params);

    /**
     * 发起支付，获取支付交易码
     */
    @POST("opc/contract/payment")
    Observable<BaseResponse<PayInfo>> payGoods(@Body RequestBody params);

    /**
     * 获取支付结果
     */
    @POST("opc/payOrder/pay/result")
    Observable<BaseResponse<PayResult>> payResult(@Body RequestBody params);
}
