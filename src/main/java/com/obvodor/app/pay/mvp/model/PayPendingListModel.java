/*
 * Turns pending-list requests into PayService calls, each obtaining the Retrofit service from the
 * repository manager and returning its Observable as-is. pendingList and updatePeriod send flat
 * maps, while payBillDetail serialises billId with a fixed type of 1 into a JSON string under a
 * single "params" key. onDestroy drops the injected Gson and Application references after the base
 * teardown.
 */
package com.obvodor.app.pay.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.pay.mvp.contract.PayPendingListContract;
import com.obvodor.app.pay.mvp.model.api.PayService;
import com.obvodor.app.pay.mvp.model.entity.BillEntity;
import com.obvodor.app.pay.mvp.model.entity.PendingListEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PayPendingListModel extends BaseModel implements PayPendingListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PayPendingListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
    @Override
    public Observable<BaseResponse<PendingListEntity>> pendingList(int page, int limit) {
        HashMap<String,Object> dataMap = new HashMap<>();
        // Example: page 2, limit 10 sends {page=2, limit=10}; no range check is made here.
        dataMap.put("page",page);
        dataMap.put("limit",limit);
        return mRepositoryManager.obtainRetrofitService(PayService.class).pendingList(dataMap);
    }
    @Override
    public Observable<BaseResponse<BillEntity>> payBillDetail(String billId) {
        HashMap<String,Object> dataMap = new HashMap<>();
        dataMap.put("billId",billId);
        // Type is fixed at 1 on this screen, whereas PayPendingDetailModel takes it as a
        // parameter.
        dataMap.put("type",1);
        Map<String,Object> map = new HashMap<>();
        LogUtils.i("支付成功入参11",new Gson().toJson(dataMap));
        // Example: billId "b7" yields params = {"billId":"b7","type":1}, with key order left to
        // the HashMap.
        map.put("params",new Gson().toJson(dataMap));
        return mRepositoryManager.obtainRetrofitService(PayService.class).payBillDetail(map);
    }

    @Override
    public Observable<BaseResponse<BillEntity>> updatePeriod(String community_id,String bill_id, String period_num) {
        HashMap<String,Object> dataMap = new HashMap<>();
        // Unlike the detail model's version, community_id is sent as well; all three values stay
        // strings.
        dataMap.put("community_id",community_id);
        dataMap.put("bill_id",bill_id);
        dataMap.put("period_num",period_num);
        return mRepositoryManager.obtainRetrofitService(PayService.class).updatePeriod(dataMap);
    }

}
