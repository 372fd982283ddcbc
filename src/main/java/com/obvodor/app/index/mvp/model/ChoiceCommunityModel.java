/*
 * Builds request bodies for the community picker and sends them through the Retrofit IndexService
 * obtained from the repository manager. getCommunity sends the search id, name, optional county
 * and location, and switchCommunity sends the chosen id and name. Both return the service's
 * Observable untouched, so subscribing and threading are left to the caller.
 */
package com.obvodor.app.index.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.index.mvp.contract.ChoiceCommunityContract;
import com.obvodor.app.index.mvp.model.api.IndexService;
import com.obvodor.app.index.mvp.model.entity.CommunityEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ChoiceCommunityModel extends BaseModel implements ChoiceCommunityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ChoiceCommunityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected fields when the model is destroyed; neither field is read by the
        // request methods in this class.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<CommunityEntity>> getCommunity(String communityId, String communityName, int countyId, double locLatitude, double locLongtitude) {
        Map<String, Object> map = new HashMap<>();
        map.put("communityId", communityId);
        map.put("communityName", communityName);
        // countyId 为 0 时不传
        if (countyId != 0) {
            map.put("countyId", countyId);
        }
        map.put("locLatitude", locLatitude);
        map.put("locLongtitude", locLongtitude);

        // The service is fetched from the repository manager on every call, and
        // HttpBodyUtils.getBodyRequest turns the map into the request body.
        return mRepositoryManager.obtainRetrofitService(IndexService.class).getCommunity(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse> switchCommunity(String communityId, String communityName) {
        Map<String, Object> map = new HashMap<>();
        map.put("communityId", communityId);
        map.put("communityName", communityName);
        return mRepositoryManager.obtainRetrofitService(IndexService.class).switchCommunity(HttpBodyUtils.getBodyRequest(map));
    }
}
