/*
 * Turns an account record id into a balance-detail request on MineService and returns the call as
 * an Observable of a BaseResponse wrapping AccountDetailEntity. The injected Gson and Application
 * are released in onDestroy.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.mine.mvp.contract.AccountDetailContract;
import com.obvodor.app.mine.mvp.model.api.MineService;
import com.obvodor.app.mine.mvp.model.entity.AccountDetailEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class AccountDetailModel extends BaseModel implements AccountDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AccountDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup runs first, and afterwards both injected fields read null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Wraps the id in a one-entry map under the key "id" and hands it to HttpBodyUtils to build
     * the request body. A null id is still put into the map, because HashMap accepts null values.
     */
    @Override
    public Observable<BaseResponse<AccountDetailEntity>> balanceDetail(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return mRepositoryManager.obtainRetrofitService(MineService.class).balanceDetail(HttpBodyUtils.getBodyRequest(map));
    }
}
