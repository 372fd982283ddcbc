/*
 * Fetches a bill's detail for the payment-record detail screen: payBillDetail puts billId alone in
 * a map, serialises it to JSON under a "params" key and returns PayService's Observable from the
 * repository manager unchanged. Unlike the pending models it sends no type. onDestroy clears the
 * injected Gson and Application references.
 */
package com.obvodor.app.pay.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.pay.mvp.contract.PayRecordDetailContract;
import com.obvodor.app.pay.mvp.model.api.PayService;
import com.obvodor.app.pay.mvp.model.entity.BillEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PayRecordDetailModel extends BaseModel implements PayRecordDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PayRecordDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<BillEntity>> payBillDetail(String billId) {
        HashMap<String,Object> dataMap = new HashMap<>();
        dataMap.put("billId",billId);
        Map<String,Object> map = new HashMap<>();
        // Example: billId "r3" gives params = {"billId":"r3"}, the only entry the service
        // receives.
        map.put("params",new Gson().toJson(dataMap));
        // Logs the JSON already placed in the request map.
        LogUtils.i("支付成功入参",new Gson().toJson(dataMap));
        return mRepositoryManager.obtainRetrofitService(PayService.class).payBillDetail(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
