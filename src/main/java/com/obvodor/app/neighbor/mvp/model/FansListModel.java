/*
 * Builds the network requests for the fans list, the follows list and a follow change. Each method
 * packs its arguments into a HashMap, turns it into a request body with
 * HttpBodyUtils.getBodyRequest, and passes it to the matching NeighborService method obtained from
 * the repository manager. The returned Observable is handed back unchanged, so threading and
 * subscription are up to the caller. The Gson and Application fields are filled after construction
 * and cleared in onDestroy.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.neighbor.mvp.contract.FansListContract;
import com.obvodor.app.neighbor.mvp.model.api.NeighborService;
import com.obvodor.app.neighbor.mvp.model.entity.FanstListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.UpdateFollowEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class FansListModel extends BaseModel implements FansListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FansListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup runs first, then both injected references are dropped, so they read as null
     * afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<BaseResponse<FanstListEntity>> getFansList(int page, int limit, String userId) {
        // Arguments go in unchanged with no range check: getFansList(1, 20, "42") yields {page=1,
        // limit=20, userId=42}, and a null userId is stored as a null value.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("userId", userId);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).getFansList(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse<FanstListEntity>> getFollowsList(int page, int limit, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("userId", userId);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).getFollowsList(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse<UpdateFollowEntity>> updateFollow(boolean bool, String userId) {
        // The boolean is sent under the key relationFlag, so updateFollow(true, "42") builds
        // {relationFlag=true, userId=42}.
        Map<String, Object> map = new HashMap<>();
        map.put("relationFlag", bool);
        map.put("userId", userId);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).updateFollow(HttpBodyUtils.getBodyRequest(map));
    }
}
