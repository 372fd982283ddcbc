/*
 * Fragment-scoped model that turns auction order list and sign-in requests into Retrofit calls.
 * Each request method builds a String-to-Object parameter map, wraps it with
 * HttpBodyUtils.getBodyRequest, and returns the Observable from the AuctionService obtained
 * through the inherited repository manager. Gson and Application arrive by field injection after
 * the constructor runs, and onDestroy clears them.
 */
package com.obvodor.app.auction.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.entity.RecordsWrap;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.auction.mvp.contract.AuctionOrderListContract;
import com.obvodor.app.auction.mvp.model.api.AuctionService;
import com.obvodor.app.auction.mvp.model.entity.AuctionOrderList;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class AuctionOrderListModel extends BaseModel implements AuctionOrderListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AuctionOrderListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * orderStatus is added only when it is positive, so 0 or a negative value drops the filter.
     * For example, (0, 1, 20) sends only page=1 and limit=20, while (2, 1, 20) also sends
     * orderStatus=2. page and limit are always sent as given, without range checks.
     */
    @Override
    public Observable<BaseResponse<RecordsWrap<AuctionOrderList>>> getAuctionOrderList(int orderStatus, int page, int limit) {
        Map<String, Object> map = new HashMap<>();
        if (orderStatus > 0) {
            map.put("orderStatus", orderStatus);
        }
        map.put("page", page);
        map.put("limit", limit);
        return mRepositoryManager.obtainRetrofitService(AuctionService.class).getAuctionOrderList(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse> signedIn(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return mRepositoryManager.obtainRetrofitService(AuctionService.class).signedIn(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * The base cleanup runs first, then both injected references are dropped. Any later code that
     * reads mGson or mApplication on this instance gets null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
