/*
 * Fetches one page of the bill payment history. recordList puts the page number and page size into
 * a form-field map and passes it to the PayService recordList call obtained from the repository
 * manager. It returns that Observable as is. Gson and the Application are set by the injector
 * after construction and are cleared in onDestroy.
 */
package com.obvodor.app.pay.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.pay.mvp.contract.PayRecordListContract;
import com.obvodor.app.pay.mvp.model.api.PayService;
import com.obvodor.app.pay.mvp.model.entity.BillListEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PayRecordListModel extends BaseModel implements PayRecordListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PayRecordListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<BillListEntity>> recordList(int page, int limit) {
        Map<String,Object> map = new HashMap<>();
        // Values are not range-checked here; they are sent as given.
        map.put("page", page);
        map.put("limit", limit);
        return mRepositoryManager.obtainRetrofitService(PayService.class).recordList(map);
    }
}
