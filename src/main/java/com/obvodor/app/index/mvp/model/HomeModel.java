/*
 * Data layer for the home screen that keeps no state of its own. Each method builds its request
 * and returns the Observable from a Retrofit service obtained through the inherited repository
 * manager. Most calls collect their parameters in a fresh map and turn it into the request body
 * with HttpBodyUtils.getBodyRequest. A few send no parameters or pass arguments straight to the
 * service. Requests span the index, notice, neighbor, information and auction services, and
 * nothing is sent until a caller subscribes.
 */
package com.obvodor.app.index.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.entity.RecordsWrap;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.auction.mvp.model.api.AuctionService;
import com.obvodor.app.auction.mvp.model.entity.AuctionList;
import com.obvodor.app.index.mvp.contract.HomeContract;
import com.obvodor.app.index.mvp.model.api.IndexService;
import com.obvodor.app.index.mvp.model.entity.HomeDataEntity;
import com.obvodor.app.index.mvp.model.entity.HomeEntity;
import com.obvodor.app.index.mvp.model.entity.IndexGroupEntity;
import com.obvodor.app.index.mvp.model.entity.NeighborCenterEntity;
import com.obvodor.app.index.mvp.model.entity.ScrolledListEntity;
import com.obvodor.app.index.mvp.model.entity.WeatherEntity;
import com.obvodor.app.information.mvp.model.api.InformationService;
import com.obvodor.app.information.mvp.model.entity.Information;
import com.obvodor.app.neighbor.mvp.model.api.NeighborService;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborVoteEntity;
import com.obvodor.app.neighbor.mvp.model.entity.UpdateFollowEntity;
import com.obvodor.app.notice.mvp.model.api.NoticeService;
import com.obvodor.app.notice.mvp.model.entity.ContactTelEntity;
import com.obvodor.app.notice.mvp.model.entity.CurrentCommunityEntity;
import com.obvodor.app.notice.mvp.model.entity.NoticeListEntity;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class HomeModel extends BaseModel implements HomeContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<WeatherEntity>> getWeather(double lat, double lng) {
        Map<String, Object> map = new HashMap<>();
        map.put("lat", lat);
        map.put("lng", lng);
        return mRepositoryManager.obtainRetrofitService(IndexService.class).getWeather(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse<HomeEntity>> getHomePage() {
        Map<String, Object> map = new HashMap<>();
        map.put("appKey", 1);
        map.put("communityId", LoginInfoManager.INSTANCE.getCommunityId());
        return mRepositoryManager.obtainRetrofitService(IndexService.class).getHomePage(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse<NoticeListEntity>> getNotice(String communityId, int page, int limit) {
        return mRepositoryManager.obtainRetrofitService(NoticeService.class).list(communityId, page, limit);
    }

    @Override
    public Observable<BaseResponse<ContactTelEntity>> getContactTel(String communityId) {
        Map<String, Object> map = new HashMap<>();
        map.put("communityId", communityId);
        return mRepositoryManager.obtainRetrofitService(IndexService.class).getContactTel(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse<CurrentCommunityEntity>> getCurrentCommunity() {
        return mRepositoryManager.obtainRetrofitService(IndexService.class).getCurrentCommunity();
    }

    @Override
    public Observable<BaseResponse<HomeDataEntity>> getHomeData() {
        return mRepositoryManager.obtainRetrofitService(IndexService.class).getV2HomeData();
    }

    @Override
    public Observable<BaseResponse<NeighborCenterEntity>> getneighborCenter() {
        return mRepositoryManager.obtainRetrofitService(IndexService.class).getneighborCenter();
    }

    @Override
    public Observable<BaseResponse<ScrolledListEntity>> scrolledList() {
        return mRepositoryManager.obtainRetrofitService(IndexService.class).scrolledList();
    }

    @Override
    public Observable<BaseResponse<NeighborCenterEntity>> usedList() {
        return mRepositoryManager.obtainRetrofitService(IndexService.class).usedList();
    }

    @Override
    public Observable<BaseResponse> postLike(String id, boolean status) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("status", status);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).postLike(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse<Map<String, String>>> getTel(String postId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", postId);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).getTel(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse<NeighborVoteEntity>> votePost(String postId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", postId);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).votePost(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse<RecordsWrap<Information>>> getInformationList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("limit", 20);
        return mRepositoryManager.obtainRetrofitService(InformationService.class).getInformationList(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse> like(String id, boolean likeType) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("status", likeType);
        return mRepositoryManager.obtainRetrofitService(InformationService.class).likeInformation(HttpBodyUtils.getBodyRequest(map));

    }

    @Override
    public Observable<BaseResponse<UpdateFollowEntity>> updateFollow(boolean relationFlag ,String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("relationFlag", relationFlag);
        map.put("userId", userId);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).updateFollow(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse<RecordsWrap<AuctionList>>> getAuctionList() {
        Map<String, Object> map = new HashMap<>();
        map.put("communityId", LoginInfoManager.INSTANCE.getCommunityId());
        map.put("page", 1);
        map.put("limit", 10);
        return mRepositoryManager.obtainRetrofitService(AuctionService.class).getAuctionList(HttpBodyUtils.getBodyRequest(map));

    }

    @Override
    public Observable<BaseResponse<List<IndexGroupEntity>>> getGroupList() {
        return mRepositoryManager.obtainRetrofitService(IndexService.class).getGroupList();
    }
}
