/*
 * Declares the neighbor module's HTTP endpoints as a Retrofit interface. Every method is a POST to
 * a relative path. All but userForbidden send their single RequestBody argument as the raw request
 * body, so callers must build and encode that body themselves. Each call returns an RxJava
 * Observable of a BaseResponse envelope: publish, update, delete and similar actions use the
 * untyped BaseResponse, while reads name the payload type the converter fills in. Retrofit's
 * RxJava adapter runs the request only when the Observable is subscribed. The paths resolve
 * against the base URL of the Retrofit instance that creates this interface.
 */
package com.obvodor.app.neighbor.mvp.model.api;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.CarportListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.DictListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.FanstListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.HomeBaseData;
import com.obvodor.app.neighbor.mvp.model.entity.HouseListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.IsSkillUserEntity;
import com.obvodor.app.neighbor.mvp.model.entity.MessageCommentEntity;
import com.obvodor.app.neighbor.mvp.model.entity.MessageZanEntity;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborBannerEntity;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborVoteEntity;
import com.obvodor.app.neighbor.mvp.model.entity.OrderDetailEntity;
import com.obvodor.app.neighbor.mvp.model.entity.OrderListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.PayResultEntity;
import com.obvodor.app.neighbor.mvp.model.entity.RedPacketOpenEntity;
import com.obvodor.app.neighbor.mvp.model.entity.RedpackDetailEntity;
import com.obvodor.app.neighbor.mvp.model.entity.TalentTagListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.TelEntity;
import com.obvodor.app.neighbor.mvp.model.entity.UpdateFollowEntity;
import com.obvodor.app.neighbor.mvp.model.entity.UsedPayEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The Java signature, not the path, decides how a reply is parsed, and some methods share
 * endpoints or result types. tel and getTel both post to nb/phoneProtect/getTel, but one reads the
 * payload as a TelEntity and the other as a string-to-string Map. isSkillUser and skillTagList
 * both read into IsSkillUserEntity. detail reads a single PostListEntity.RecordsBean, while the
 * post, collection, comment-tab, own-post and own-skill lists each read a whole PostListEntity.
 * Changing a path here affects only that method, but changing a shared entity class affects every
 * method typed with it.
 */
public interface NeighborService {

    //首页基础信息
    @POST("nb/home/baseData")
    Observable<BaseResponse<HomeBaseData>> getHomeBaseData(@Body RequestBody params);

    //话题字典
    @POST("nb/postDict/list")
    Observable<BaseResponse<DictListEntity>> dictList(@Body RequestBody params);

    //Theme帖子
    @POST("nb/basePost/publish/general")
    Observable<BaseResponse> commonAdd(@Body RequestBody params);

    //话题帖子
    @POST("nb/basePost/post/list")
    Observable<BaseResponse<PostListEntity>> getPostList(@Body RequestBody params);

    //收藏帖子列表
    @POST("nb/basePost/collection/list")
    Observable<BaseResponse<PostListEntity>> getPostCollectionList(@Body RequestBody params);

    //房屋求租 新增
    @POST("nb/basePost/publish/houseWanted")
    Observable<BaseResponse> houseGet(@Body RequestBody params);

    //房屋信息列表
    @POST("es/app/estate/to_rent")
    Observable<BaseResponse<HouseListEntity>> houseList(@Body RequestBody params);

    //房屋出租新增
    @POST("nb/basePost/publish/houseRent")
    Observable<BaseResponse> houseRent(@Body RequestBody params);

    //房屋出租更新
    @POST("nb/basePost/update/houseRent")
    Observable<BaseResponse> houseRentUpdate(@Body RequestBody params);

    //车位车库求购 新增
    @POST("nb/basePost/publish/spaceWanted")
    Observable<BaseResponse> carportGet(@Body RequestBody params);

    //全部车库车位
    @POST("park/app/parkingRentRecord/getUserOwnerSpaceListByNb")
    Observable<BaseResponse<CarportListEntity>> carportList(@Body RequestBody params);

    //车位出租 新增
    @POST("nb/basePost/publish/spaceRent")
    Observable<BaseResponse> carportRent(@Body RequestBody params);

    //车位出租更新
    @POST("nb/basePost/update/spaceRent")
    Observable<BaseResponse> carportRentUpdate(@Body RequestBody params);

    //二手出售 新增
    @POST("nb/basePost/publish/usedSell")
    Observable<BaseResponse> usedSell(@Body RequestBody params);

    //二手出售更新
    @POST("nb/basePost/update/usedSell")
    Observable<BaseResponse> usedSellUpdate(@Body RequestBody params);

    //二手求购 新增
    @POST("nb/basePost/publish/usedBuy")
    Observable<BaseResponse> usedBuy(@Body RequestBody params);

    //轮播图列表
    @POST("uc/app/banner/query-by-comm")
    Observable<BaseResponse<List<NeighborBannerEntity>>> queryBanner(@Body RequestBody params);

    //才艺接单 新增
    @POST("nb/basePost/publish/skill")
    Observable<BaseResponse> talentPublish(@Body RequestBody params);

    //才艺标签列表
    @POST("nb/postDict/skill/list")
    Observable<BaseResponse<TalentTagListEntity>> talentTag(@Body RequestBody params);

    //用户隐私保护
    @POST("nb/phoneProtect/getTel")
    Observable<BaseResponse<TelEntity>> tel(@Body RequestBody params);

    //投票
    @POST("nb/votePost/vote")
    Observable<BaseResponse<NeighborVoteEntity>> votePost(@Body RequestBody params);

    //帖子详情
    @POST("nb/basePost/publish/postDetail")
    Observable<BaseResponse<PostListEntity.RecordsBean>> detail(@Body RequestBody params);

    //帖子评论
    @POST("nb/postComment/publish")
    Observable<BaseResponse> comment(@Body RequestBody params);

    //帖子点赞
    @POST("nb/like/postLike")
    Observable<BaseResponse> postLike(@Body RequestBody params);

    //帖子收藏
    @POST("nb/postCollection/collect")
    Observable<BaseResponse> collect(@Body RequestBody params);

    //删除评论
    @POST("nb/postComment/delete")
    Observable<BaseResponse> deletComment(@Body RequestBody params);

    //评论tab
    @POST("nb/postComment/own")
    Observable<BaseResponse<PostListEntity>> postComment(@Body RequestBody params);

    //个人发帖
    @POST("nb/basePost/owner/post")
    Observable<BaseResponse<PostListEntity>> ownerPost(@Body RequestBody params);

    //userId或tel 获取才艺用户信息
    @POST("nb/phoneProtect/getTel")
    Observable<BaseResponse<Map<String, String>>> getTel(@Body RequestBody params);

    //删除贴文
    @POST("nb/basePost/delete/post")
    Observable<BaseResponse> deletPost(@Body RequestBody params);

    //更新贴文状态
    @POST("nb/basePost/update/status")
    Observable<BaseResponse> updateStatus(@Body RequestBody params);

    //判断是否才艺用户
    @POST("nb/skillPost/isSkillUser")
    Observable<BaseResponse<IsSkillUserEntity>> isSkillUser(@Body RequestBody params);

    //才艺技能标签
    @POST("nb/skillPost/skillTagList")
    Observable<BaseResponse<IsSkillUserEntity>> skillTagList(@Body RequestBody params);

    //提交才艺用户资料
    @POST("nb/skillUser/submitApplication")
    Observable<BaseResponse> talentSubmit(@Body RequestBody params);

    //才艺用户资料修改
    @POST("nb/skillPost/modify")
    Observable<BaseResponse> talentModify(@Body RequestBody params);

    //上下架技能
    @POST("nb/skillPost/app/onOff")
    Observable<BaseResponse> getMyTalentOnOff(@Body RequestBody params);

    //更新技能贴
    @POST("nb/skillPost/update")
    Observable<BaseResponse> getMyTalentUpdate(@Body RequestBody params);

    //我的技能贴列表
    @POST("nb/skillPost/own/list")
    Observable<BaseResponse<PostListEntity>> getMyTalentList(@Body RequestBody params);

    //我的关注列表
    @POST("nb/fanFollowRelation/followList")
    Observable<BaseResponse<FanstListEntity>> getFollowsList(@Body RequestBody params);

    //我的粉丝列表
    @POST("nb/fanFollowRelation/fanList")
    Observable<BaseResponse<FanstListEntity>> getFansList(@Body RequestBody params);

    //新评论列表
    @POST("nb/postComment/msg/own")
    Observable<BaseResponse<MessageCommentEntity>> getMessageCommentList(@Body RequestBody params);

    //新赞列表
    @POST("nb/like/msg/own")
    Observable<BaseResponse<MessageZanEntity>> getMessageZanList(@Body RequestBody params);

    //新粉丝列表
    @POST("nb/fanFollowRelation/msg/own")
    Observable<BaseResponse<FanstListEntity>> getNewFansList(@Body RequestBody params);

    //手动处理关注
    @POST("nb/fanFollowRelation/updateFollow")
    Observable<BaseResponse<UpdateFollowEntity>> updateFollow(@Body RequestBody params);

    //用户禁言状态
    @POST("nb/forbiddenUser/user/status")
    Observable<BaseResponse> userForbidden();

    //拆红包
    @POST("nb/receivePacket/open")
    Observable<BaseResponse<RedPacketOpenEntity>> open(@Body RequestBody params);

    //红包领取明细
    @POST("nb/receivePacket/detail")
    Observable<BaseResponse<RedpackDetailEntity>> redpackDetail(@Body RequestBody params);

    //我买的订单列表
    @POST("nb/order/getBuy")
    Observable<BaseResponse<OrderListEntity>> orderList(@Body RequestBody params);

    //我卖的订单列表
    @POST("nb/order/getSell")
    Observable<BaseResponse<OrderListEntity>> sellOrderList(@Body RequestBody params);

    //订单详情
    @POST("nb/order/getDetails")
    Observable<BaseResponse<OrderDetailEntity>> orderDetail(@Body RequestBody params);

    //二手物品购买
    @POST("nb/userOrder/used/pay")
    Observable<BaseResponse<UsedPayEntity>> usedPay(@Body RequestBody params);

    //获取支付结果
    @POST("nb/wxOrder/pay/status")
    Observable<BaseResponse<PayResultEntity>> payResult(@Body RequestBody params);

    //判断内容是否敏感词
    @POST("nb/skillUser/sensitive")
    Observable<BaseResponse> sensitive (@Body RequestBody params);

    //申请成为才艺用户
    @POST("nb/skillUser/upSkillUser")
    Observable<BaseResponse> upSkillUser (@Body RequestBody params);
}
