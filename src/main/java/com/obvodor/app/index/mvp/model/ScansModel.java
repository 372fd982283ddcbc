/*
 * Model for the scan screen that turns a scanned remark into a goods-coupon request.
 * getGoodsCoupon puts the remark in a map under one key, builds a body with HttpBodyUtils and
 * calls MineService. The Gson and Application fields are injected after construction and set to
 * null in onDestroy.
 */
package com.obvodor.app.index.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.index.mvp.contract.ScansContract;
import com.obvodor.app.mine.mvp.model.api.MineService;
import com.obvodor.app.mine.mvp.model.entity.GoodsCoupon;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ScansModel extends BaseModel implements ScansContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ScansModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<GoodsCoupon>> getGoodsCoupon(String remark) {
        Map<String, Object> map = new HashMap<>();
        // The remark goes in as given; a null remark is stored as a null value, since HashMap
        // accepts it.
        map.put("gcRemark", remark);

        // Returns the service's Observable directly with no scheduling or mapping added here.
        return mRepositoryManager.obtainRetrofitService(MineService.class).getGoodsCoupon(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
