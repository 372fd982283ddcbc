/*
 * Turns pending-bill detail requests into PayService calls: each method obtains the Retrofit
 * service from the repository manager and returns its Observable unchanged, leaving subscription
 * and threading to the caller. payBillDetail packs billId and type into one JSON string under a
 * "params" key, while updatePeriod sends bill_id and period_num as separate map entries. onDestroy
 * clears the injected Gson and Application references.
 */
package com.obvodor.app.pay.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.pay.mvp.contract.PayPendingDetailContract;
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
public class PayPendingDetailModel extends BaseModel implements PayPendingDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PayPendingDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<BillEntity>> payBillDetail(String billId, int type) {
        HashMap<String,Object> dataMap = new HashMap<>();
        dataMap.put("billId",billId);
        dataMap.put("type",type);
        Map<String,Object> map = new HashMap<>();
        LogUtils.i("支付成功入参",new Gson().toJson(dataMap));
        // Example: billId "b1" with type 2 becomes params = {"billId":"b1","type":2}; key order
        // follows HashMap iteration and is not fixed.
        map.put("params",new Gson().toJson(dataMap));
        // The service receives only this one-entry map, not dataMap itself.
        return mRepositoryManager.obtainRetrofitService(PayService.class).payBillDetail(map);
    }

    @Override
    public Observable<BaseResponse<BillEntity>> updatePeriod(String bill_id, String period_num) {
        HashMap<String,Object> dataMap = new HashMap<>();
        dataMap.put("bill_id",bill_id);
        dataMap.put("period_num",period_num);
        // No JSON wrapping here: the two strings go to PayService.updatePeriod as plain entries,
        // e.g. {bill_id=b1, period_num=3}.
        return mRepositoryManager.obtainRetrofitService(PayService.class).updatePeriod(dataMap);
    }

}
