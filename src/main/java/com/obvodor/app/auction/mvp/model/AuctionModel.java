/*
 * Supplies two requests: the current community record, fetched from IndexService with no
 * parameters, and a page of auction deal records for the logged-in community, fetched from
 * AuctionService. Both return the service Observable as it is, and onDestroy releases the injected
 * fields after the base teardown.
 */
package com.obvodor.app.auction.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.entity.RecordsWrap;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.auction.mvp.contract.AuctionContract;
import com.obvodor.app.auction.mvp.model.api.AuctionService;
import com.obvodor.app.auction.mvp.model.entity.AuctionTradeRecord;
import com.obvodor.app.index.mvp.model.api.IndexService;
import com.obvodor.app.notice.mvp.model.entity.CurrentCommunityEntity;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 拍卖
 */
@ActivityScope
public class AuctionModel extends BaseModel implements AuctionContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AuctionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<CurrentCommunityEntity>> getCurrentCommunity() {
        // Unlike the other request, this one sends no body, so it does not go through
        // HttpBodyUtils.
        return mRepositoryManager.obtainRetrofitService(IndexService.class).getCurrentCommunity();
    }

    @Override
    public Observable<BaseResponse<RecordsWrap<AuctionTradeRecord>>> getAuctionDealList(int page,int limit) {
        Map<String, Object> map = new HashMap<>();
        // communityId comes from the LoginInfoManager singleton when the method runs, not when the
        // model is created.
        map.put("communityId", LoginInfoManager.INSTANCE.getCommunityId());
        map.put("page",page);
        map.put("limit",limit);
        return mRepositoryManager.obtainRetrofitService(AuctionService.class).getAuctionDealList(HttpBodyUtils.getBodyRequest(map));
    }

}
