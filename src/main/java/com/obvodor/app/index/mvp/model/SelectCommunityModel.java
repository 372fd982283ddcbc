/*
 * Model for the community picker, with two requests to IndexService. getCommunityList builds a
 * filter map from the community id, a name keyword, an optional city and the device location.
 * switchCommunity sends the chosen community's id and name. Each method builds its body with
 * HttpBodyUtils and returns the service's Observable unchanged. Gson and Application are injected
 * after construction and cleared in onDestroy.
 */
package com.obvodor.app.index.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.index.mvp.contract.SelectCommunityContract;
import com.obvodor.app.index.mvp.model.api.IndexService;
import com.obvodor.app.index.mvp.model.entity.CommunityWrap;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SelectCommunityModel extends BaseModel implements SelectCommunityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SelectCommunityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<CommunityWrap>> getCommunityList(String communityId, String keyword, String cityId,
        double latitude, double longtitude) {
        Map<String, Object> paramMap = new HashMap<>();
        // Both values go in even when null or empty, so these keys are always present.
        paramMap.put("communityId", communityId);
        // The search keyword is sent under the key communityName.
        paramMap.put("communityName", keyword);
        // "0" means no city selected
        if (!(TextUtils.isEmpty(cityId) || TextUtils.equals("0", cityId))) {
            // Example: cityId "12" adds the key with "12"; a null, empty or "0" cityId leaves the
            // key out of the map.
            paramMap.put("cityId", cityId);
        }
        // Coordinates are always added, boxed as Double. The key names must stay exactly as
        // written here.
        paramMap.put("locLatitude", latitude);
        paramMap.put("locLongtitude", longtitude);
        return mRepositoryManager.obtainRetrofitService(IndexService.class).getCommunityList(HttpBodyUtils.getBodyRequest(paramMap));
    }

    @Override
    public Observable<BaseResponse> switchCommunity(String communityId, String communityName) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("communityId", communityId);
        paramMap.put("communityName", communityName);
        return mRepositoryManager.obtainRetrofitService(IndexService.class).switchCommunity(HttpBodyUtils.getBodyRequest(paramMap));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
