/*
 * Fragment-scoped model that requests banner entries with the same request shape as
 * PostAllCityModel. queryBanner puts the current community id, showLocation and showTypes in a map
 * and converts it with HttpBodyUtils.getBodyRequest. It returns the NeighborService Observable.
 * Gson and Application are field-injected and cleared in onDestroy.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.neighbor.mvp.contract.PostNowCommunityContract;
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
public class PostNowCommunityModel extends BaseModel implements PostNowCommunityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PostNowCommunityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    @Override
    public Observable<BaseResponse<List<NeighborBannerEntity>>> queryBanner(int showLocation, List<Integer> showTypes) {
        Map<String,Object> map = new HashMap<>();
        // Read from the LoginInfoManager singleton on each call, so a change of community in the
        // session takes effect on the next request.
        map.put("communityId", LoginInfoManager.INSTANCE.getCommunityId());
        map.put("showLocation", showLocation);
        map.put("showTypes", showTypes);
        // Nothing here subscribes; when the request is sent and on which threads is left to the
        // caller.
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).queryBanner(HttpBodyUtils.getBodyRequest(map));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
