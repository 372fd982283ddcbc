/*
 * Fetches one page of the current user's balance details: balanceList places the page number and
 * page size in a map, turns the map into a request body and returns the MineService Observable,
 * which runs only once it is subscribed.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.mine.mvp.contract.MySmallChangeDetailedContract;
import com.obvodor.app.mine.mvp.model.api.MineService;
import com.obvodor.app.mine.mvp.model.entity.BalanceListEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MySmallChangeDetailedModel extends BaseModel implements MySmallChangeDetailedContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MySmallChangeDetailedModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 获取当前用户余额明细
     * @param page 页码
     * @param limit 每页大小
     */
    @Override
    public Observable<BaseResponse<BalanceListEntity>> balanceList(int page, int limit) {
        // Values are sent without checks, so page 2 with limit 10 sends page=2 and limit=10, and
        // zero or negative values pass through as well.
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("limit",limit);
        return mRepositoryManager.obtainRetrofitService(MineService.class).balanceList(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public void onDestroy() {
        // The injected references are cleared after the base cleanup and are null from then on.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
