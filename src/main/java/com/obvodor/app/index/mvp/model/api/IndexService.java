/*
 * Retrofit declarations for the home-screen, community, message, weather, red-packet and
 * neighbor-feed requests. Each method returns an RxJava Observable that wraps a BaseResponse
 * around a typed payload, and the request is only sent once something subscribes. Most calls post
 * a prebuilt RequestBody as the raw body. getMessageList instead form-encodes each map entry as a
 * field, and several calls send no body at all. Relative paths are resolved against the Retrofit
 * base URL, while getGroupList uses an absolute URL that replaces the base.
 */
package com.obvodor.app.index.mvp.model.api;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.index.mvp.model.entity.CityWrap;
import com.obvodor.app.index.mvp.model.entity.CommunityEntity;
import com.obvodor.app.index.mvp.model.entity.CommunityWrap;
import com.obvodor.app.index.mvp.model.entity.HomeDataEntity;
import com.obvodor.app.index.mvp.model.entity.HomeEntity;
import com.obvodor.app.index.mvp.model.entity.IndexGroupEntity;
import com.obvodor.app.index.mvp.model.entity.MessageEntity;
import com.obvodor.app.index.mvp.model.entity.NeighborCenterEntity;
import com.obvodor.app.index.mvp.model.entity.RedPacketCatchEntity;
import com.obvodor.app.index.mvp.model.entity.RedPacketDictEntity;
import com.obvodor.app.index.mvp.model.entity.RedPacketEntity;
import com.obvodor.app.index.mvp.model.entity.ScrolledListEntity;
import com.obvodor.app.index.mvp.model.entity.UnReadEntity;
import com.obvodor.app.index.mvp.model.entity.WeatherEntity;
import com.obvodor.app.notice.mvp.model.entity.ContactTelEntity;
import com.obvodor.app.notice.mvp.model.entity.CurrentCommunityEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * getCommunityList and getCommunity post to the same path but parse the reply into different
 * types: CommunityWrap with its current, auth, near and query lists, or a single CommunityEntity.
 * A change to either mapping changes only how that caller reads the shared reply.
 */
public interface IndexService {
    /***
     * 首页信息
     * @param params
     * @return
     */
    @POST("uc/v2/app/homePage")
    Observable<BaseResponse<HomeEntity>> getHomePage(@Body RequestBody params);

    /***
     * 获取城市列表
     * 入参城市code
     * @param params
     * @return
     */
    @POST("op/systemAreaInfo/listAreaInfo")
    Observable<BaseResponse<CityWrap>> getCityList(@Body RequestBody params);

    /***
     *获取小区列表
     * 入参经纬度
     * @param params
     * @return
     */
    @POST("uc/app/communityList")
    Observable<BaseResponse<CommunityWrap>> getCommunityList(@Body RequestBody params);

    /***
     *获取小区列表(选择小区页), same list as getCommunityList
     * 入参小区名称、区县id、经纬度
     */
    @POST("uc/app/communityList")
    Observable<BaseResponse<CommunityEntity>> getCommunity(@Body RequestBody params);

    /***
     *切换小区
     *入参小区id
     * @param params
     * @return
     */
    @POST("uc/app/switchCommunity")
    Observable<BaseResponse> switchCommunity(@Body RequestBody params);


    /***
     * 获取消息列表
     * @param params
     * @return
     */
    @POST("msg/userMsgRecord/v2/list")
    @FormUrlEncoded
    Observable<BaseResponse<MessageEntity>> getMessageList(@FieldMap Map<String, Object> params);
    /***
     * 查询是否有未读消息
     * @return
     */
    @POST("msg/userMsgRecord/unReadMsg")
    Observable<BaseResponse<UnReadEntity>> getUnReadMsg();

    /**
     * Posts the given body and parses the reply as WeatherEntity.
     */
    @POST("uc/weather")
    Observable<BaseResponse<WeatherEntity>> getWeather(@Body RequestBody params);

    /**
     * 查询当前用户当前小区信息
     * @return
     */
    @POST("uc/app/currentCommunity")
    Observable<BaseResponse<CurrentCommunityEntity>> getCurrentCommunity();

    /***
     * 账单查询当前小区联系电话
     * @param params
     * @return
     */
    @POST("uc/app/uc/obtainContactTel")
    Observable<BaseResponse<ContactTelEntity>> getContactTel(@Body RequestBody params);


    /***
     * 领红包查询红包信息
     * @param params
     * @return
     * @type 必,拾葩字典类型 1:拾葩红包领取入口 2:拾葩红包参与入口
     */
    @POST("nb/app/ad/dict")
    Observable<BaseResponse<RedPacketDictEntity>> redPacketDict(@Body RequestBody params);

    /***
     * 领红包
     * @param params
     * @return
     */
    @POST("nb/app/ad/query")
    Observable<BaseResponse<RedPacketEntity>> redPacketQuery(@Body RequestBody params);

    /***
     * 领红包弹窗领取
     * @param params
     * @return
     * @time String 必,时间戳
     * @sign String 必,签名
     */
    @POST("nb/app/ad/catch")
    Observable<BaseResponse<RedPacketCatchEntity>> redPacketCatch(@Body RequestBody params);

    /**
     * Takes no parameters, so the POST carries no body; the reply is read as a list of post
     * records.
     */
    @POST("nb/app/home/neigbCenter")
    Observable<BaseResponse<NeighborCenterEntity>> getneighborCenter();

    /**
     * Bodiless POST whose reply is parsed as ScrolledListEntity.
     */
    @POST("nb/app/home/scrolledList")
    Observable<BaseResponse<ScrolledListEntity>> scrolledList();

    /**
     * Its reply is parsed into NeighborCenterEntity, the same type as getneighborCenter, so both
     * replies hold a list of post records.
     */
    @POST("nb/app/home/usedPost")
    Observable<BaseResponse<NeighborCenterEntity>> usedList();

    /***
     * 获取服务组件展示专区
     * @return
     */
    @GET("https://shop.example/wxapp.php?controller=index.get_index&head_id=1")
    Observable<BaseResponse<List<IndexGroupEntity>>> getGroupList();


    /**
     * Bodiless POST returning HomeDataEntity, the same type that HomeDataManager stores as JSON.
     */
    @POST("uc/v2/app/homeData")
    Observable<BaseResponse<HomeDataEntity>> getV2HomeData();


}
