/*
 * Activity-scoped model behind the bond payment screen. It reads the address list through
 * AddressService, and submits a payment and queries its outcome through AuctionService. The two
 * AuctionService calls build a parameter map, wrap it with HttpBodyUtils.getBodyRequest, and
 * return the service's Observable. Both services are obtained from the repository manager
 * inherited from BaseModel. Gson and Application are field-injected after construction and cleared
 * in onDestroy.
 */
package com.obvodor.app.auction.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.obvodor.app.address.mvp.model.api.AddressService;
import com.obvodor.app.address.mvp.model.entity.AddressList;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.auction.mvp.contract.PayBondContract;
import com.obvodor.app.auction.mvp.model.api.AuctionService;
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

@ActivityScope
public class PayBondModel extends BaseModel implements PayBondContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PayBondModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup runs first, then both injected references are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<AddressList>> getAddressList() {
        return mRepositoryManager.obtainRetrofitService(AddressService.class).getAddressList();
    }

    @Override
    public Observable<BaseResponse<PayInfo>> payBond(String id, String payPassword, int payType, String userAddressId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("payType", payType);
        map.put("userAddressId", userAddressId);
        if (!TextUtils.isEmpty(payPassword)) {
            map.put("payPassword", payPassword);
        }
        return mRepositoryManager.obtainRetrofitService(AuctionService.class).payBond(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse<PayResult>> payResult(String orderNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        return mRepositoryManager.obtainRetrofitService(AuctionService.class).payResult(HttpBodyUtils.getBodyRequest(map));
    }
}
