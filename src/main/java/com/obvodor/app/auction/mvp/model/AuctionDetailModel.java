/*
 * Builds the network calls behind an auction detail screen: loading the auction, loading a page of
 * its offers, reading the highest offer, placing an offer and setting a star flag. Each method
 * puts its arguments into a fresh HashMap and passes that map through
 * HttpBodyUtils.getBodyRequest. It hands the result to the matching AuctionService method,
 * obtained from the inherited repository manager, and returns that Observable unchanged. The
 * methods share no state beyond the injected fields and mRepositoryManager, so callers may use
 * them in any order.
 */
package com.obvodor.app.auction.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.entity.RecordsWrap;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.auction.mvp.contract.AuctionDetailContract;
import com.obvodor.app.auction.mvp.model.api.AuctionService;
import com.obvodor.app.auction.mvp.model.entity.AuctionDetail;
import com.obvodor.app.auction.mvp.model.entity.AuctionOfferList;
import com.obvodor.app.auction.mvp.model.entity.MaxOffer;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class AuctionDetailModel extends BaseModel implements AuctionDetailContract.Model {

    /**
     * Set by field injection after the constructor has run, so it is still null inside the
     * constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AuctionDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then both injected references are dropped, leaving both
        // fields null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<AuctionDetail>> getAuctionDetail(String id) {
        // A null id is still stored, since HashMap accepts null values, and nothing here checks
        // for it.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return mRepositoryManager.obtainRetrofitService(AuctionService.class).getAuctionDetail(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse<RecordsWrap<AuctionOfferList>>> getAuctionOfferList(String auctionId,int page,int limit) {
        Map<String, Object> map = new HashMap<>();
        map.put("auctionId",auctionId);
        // page and limit are autoboxed to Integer because the map holds Object values.
        map.put("page",page);
        map.put("limit",limit);
        return mRepositoryManager.obtainRetrofitService(AuctionService.class).getAuctionOfferList(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse<MaxOffer>> getMaxOffer(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return mRepositoryManager.obtainRetrofitService(AuctionService.class).getMaxOffer(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse> auctionOffer(String auctionId,int offerPrice) {
        Map<String, Object> map = new HashMap<>();
        map.put("auctionId", auctionId);
        map.put("offerPrice",offerPrice);
        return mRepositoryManager.obtainRetrofitService(AuctionService.class).auctionOffer(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse> auctionStar(String id, boolean status) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("status", status);
        return mRepositoryManager.obtainRetrofitService(AuctionService.class).auctionStar(HttpBodyUtils.getBodyRequest(map));
    }

}
