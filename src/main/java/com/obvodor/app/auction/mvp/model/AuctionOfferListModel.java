/*
 * Fetches one page of offers for a single auction, the same request AuctionDetailModel makes. It
 * places auctionId, page and limit in a map, passes the map through HttpBodyUtils.getBodyRequest
 * and calls AuctionService from the repository manager. onDestroy clears the injected Gson and
 * Application fields after the base teardown.
 */
package com.obvodor.app.auction.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.entity.RecordsWrap;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.auction.mvp.contract.AuctionOfferListContract;
import com.obvodor.app.auction.mvp.model.api.AuctionService;
import com.obvodor.app.auction.mvp.model.entity.AuctionOfferList;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class AuctionOfferListModel extends BaseModel implements AuctionOfferListContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AuctionOfferListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<RecordsWrap<AuctionOfferList>>> getAuctionOfferList(String auctionId,int page,int limit) {
        Map<String, Object> map = new HashMap<>();
        // auctionId is stored even when null, since HashMap allows null values; page and limit are
        // autoboxed.
        map.put("auctionId",auctionId);
        map.put("page",page);
        map.put("limit",limit);
        return mRepositoryManager.obtainRetrofitService(AuctionService.class).getAuctionOfferList(HttpBodyUtils.getBodyRequest(map));
    }

}
