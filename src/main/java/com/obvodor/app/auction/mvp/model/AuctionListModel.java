/*
 * Requests one page of auction list records for the current community, optionally limited to one
 * status code. getAuctionList assembles a parameter map and sends it through AuctionService from
 * the repository manager. In this class the injected Gson and Application fields are touched only
 * in onDestroy.
 */
package com.obvodor.app.auction.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.entity.RecordsWrap;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.auction.mvp.contract.AuctionListContract;
import com.obvodor.app.auction.mvp.model.api.AuctionService;
import com.obvodor.app.auction.mvp.model.entity.AuctionList;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 拍卖
 */
@FragmentScope
public class AuctionListModel extends BaseModel implements AuctionListContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AuctionListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<RecordsWrap<AuctionList>>> getAuctionList(int queryStatus, int page, int limit) {
        Map<String, Object> map = new HashMap<>();
        // Only positive codes are sent: with queryStatus 0 the map holds just communityId, page
        // and limit, so the request carries no queryStatus key.
        if (queryStatus>0)map.put("queryStatus",queryStatus);
        // The community id is read from the LoginInfoManager singleton each time the method runs,
        // so a change of community applies to the next call.
        map.put("communityId", LoginInfoManager.INSTANCE.getCommunityId());
        map.put("page",page);
        map.put("limit",limit);
        return mRepositoryManager.obtainRetrofitService(AuctionService.class).getAuctionList(HttpBodyUtils.getBodyRequest(map));
    }

}
