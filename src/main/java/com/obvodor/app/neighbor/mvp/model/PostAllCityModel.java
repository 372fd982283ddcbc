/*
 * Fragment-scoped model that requests banner entries. queryBanner puts its arguments and the
 * current community id into a map and converts it with HttpBodyUtils.getBodyRequest. It returns
 * the Observable from the NeighborService interface obtained from the repository manager. Gson and
 * Application are field-injected and cleared in onDestroy.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.neighbor.mvp.contract.PostAllCityContract;
import com.obvodor.app.neighbor.mvp.model.api.NeighborService;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborBannerEntity;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class PostAllCityModel extends BaseModel implements PostAllCityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PostAllCityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<NeighborBannerEntity>>> queryBanner(int showLocation, List<Integer> showTypes) {
        Map<String,Object> map = new HashMap<>();
        // The community id is read from the LoginInfoManager singleton at call time, so the
        // request uses whatever community the session holds then, not one fixed at construction.
        map.put("communityId", LoginInfoManager.INSTANCE.getCommunityId());
        map.put("showLocation", showLocation);
        map.put("showTypes", showTypes);
        // Nothing here subscribes; subscribing and choosing threads are left to the caller of the
        // returned Observable.
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).queryBanner(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
