/*
 * Handles a balance recharge and its result. userRecharge sends the pay type, the amount and two
 * fixed values and gets back a PayInfo, and payStatusResult sends an order number and gets back a
 * PayResult. Each method builds a map, wraps it with HttpBodyUtils.getBodyRequest, and returns the
 * Observable of a MineService call fetched through the inherited repository manager. Gson and
 * Application are field-injected and released in onDestroy.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.auction.mvp.model.entity.PayInfo;
import com.obvodor.app.auction.mvp.model.entity.PayResult;
import com.obvodor.app.mine.mvp.contract.RechargeContract;
import com.obvodor.app.mine.mvp.model.api.MineService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class RechargeModel extends BaseModel implements RechargeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RechargeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Parent cleanup runs first, and then the injected references are set to null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<PayInfo>> userRecharge(int payType, String totalPay) {
        // totalPay is put in exactly as the caller's string, with no parsing or formatting, so the
        // amount text is sent as given. osType and type have the same values on every call.
        Map<String, Object> params = new HashMap<>();
        params.put("payType", payType);
        params.put("totalPay", totalPay);
        params.put("osType", 2);
        params.put("type", 1);
        return mRepositoryManager.obtainRetrofitService(MineService.class).userRecharge(HttpBodyUtils.getBodyRequest(params));
    }

    //支付结果查询
    @Override
    public Observable<BaseResponse<PayResult>> payStatusResult(String orderNo) {
        Map<String, Object> params = new HashMap<>();
        // orderNo goes into the body as given, with no null or empty check.
        params.put("orderNo", orderNo);
        return mRepositoryManager.obtainRetrofitService(MineService.class).payStatusResult(HttpBodyUtils.getBodyRequest(params));
    }


}
