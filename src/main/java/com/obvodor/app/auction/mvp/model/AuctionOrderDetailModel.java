/*
 * Provides the requests behind an auction order screen: loading the order, paying for it, checking
 * a payment result, and a call named signedIn that sends only the order id. Each method builds a
 * fresh HashMap of parameters, passes it through HttpBodyUtils.getBodyRequest and returns the
 * Observable from the matching AuctionService method. payResult is keyed by an order number
 * instead of the order id, so the caller must supply that value separately.
 */
package com.obvodor.app.auction.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.auction.mvp.contract.AuctionOrderDetailContract;
import com.obvodor.app.auction.mvp.model.api.AuctionService;
import com.obvodor.app.auction.mvp.model.entity.AuctionOrderDetail;
import com.obvodor.app.auction.mvp.model.entity.PayInfo;
import com.obvodor.app.auction.mvp.model.entity.PayResult;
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
public class AuctionOrderDetailModel extends BaseModel implements AuctionOrderDetailContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AuctionOrderDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<AuctionOrderDetail>> getAuctionOrderDetail(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        return mRepositoryManager.obtainRetrofitService(AuctionService.class).getAuctionOrderDetail(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse<PayInfo>> payGoods(String id,String payPassword,int payType,String userAddressId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        map.put("payType", payType);
        // userAddressId is sent even when null, because HashMap keeps null values.
        map.put("userAddressId", userAddressId);
        // TextUtils.isEmpty is true for null and for an empty string, so in either case the map
        // gets no payPassword key. For example, a call with payPassword "" sends only id, payType
        // and userAddressId.
        if (!TextUtils.isEmpty(payPassword)) map.put("payPassword", payPassword);
        return mRepositoryManager.obtainRetrofitService(AuctionService.class).payGoods(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse<PayResult>> payResult(String orderNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo",orderNo);
        return mRepositoryManager.obtainRetrofitService(AuctionService.class).payResult(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse> signedIn(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        return mRepositoryManager.obtainRetrofitService(AuctionService.class).signedIn(HttpBodyUtils.getBodyRequest(map));
    }
}
