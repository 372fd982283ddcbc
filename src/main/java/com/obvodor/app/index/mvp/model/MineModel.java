/*
 * Model for a fragment screen that gets home-page and IC card data. Each method fetches a Retrofit
 * service from the repository manager held by BaseModel and returns that service's RxJava
 * Observable of BaseResponse. Only getHomePage builds a request body. The other two calls send
 * nothing. Gson and Application are set into fields after construction and cleared in onDestroy,
 * so they can be used only between injection and destruction.
 */
package com.obvodor.app.index.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.index.mvp.contract.MineContract;
import com.obvodor.app.index.mvp.model.api.IndexService;
import com.obvodor.app.index.mvp.model.entity.HomeDataEntity;
import com.obvodor.app.index.mvp.model.entity.HomeEntity;
import com.obvodor.app.mine.mvp.model.api.MineService;
import com.obvodor.app.mine.mvp.model.entity.CheckUserIcCard;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class MineModel extends BaseModel implements MineContract.Model {
    /**
     * Package-private so MineModel_MembersInjector can write it directly. It is still null while
     * the constructor runs, because the factory injects fields only after construction.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<HomeEntity>> getHomePage() {
        Map<String, Object> map = new HashMap<>();
        map.put("appKey", 1);
        // The community id is read from LoginInfoManager on every call, not cached, so a community
        // switch affects the next request.
        map.put("communityId", LoginInfoManager.INSTANCE.getCommunityId());

        // The map is turned into a request body by HttpBodyUtils.getBodyRequest.
        return mRepositoryManager.obtainRetrofitService(IndexService.class).getHomePage(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse<HomeDataEntity>> getV2HomeData() {
        return mRepositoryManager.obtainRetrofitService(IndexService.class).getV2HomeData();
    }

    @Override
    public Observable<BaseResponse<CheckUserIcCard>> checkUserIcCard() {
        return mRepositoryManager.obtainRetrofitService(MineService.class).checkUserIcCard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup, so code running after destruction sees null here.
        this.mGson = null;
        this.mApplication = null;
    }
}
