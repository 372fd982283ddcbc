/*
 * Sends the collect request for a post and fetches the collected-posts list one page at a time.
 * Both methods fill a HashMap, convert it with HttpBodyUtils.getBodyRequest, and return the
 * Observable from the matching NeighborService call without change. onDestroy clears the injected
 * Gson and Application after the base cleanup.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.mvp.contract.MyCollectionPostContract;
import com.obvodor.app.neighbor.mvp.model.api.NeighborService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MyCollectionPostModel extends BaseModel implements MyCollectionPostContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyCollectionPostModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<BaseResponse> collect(String id, boolean status, int index) {
        // For collect("7", true, 3) the body is {id=7, status=true}, and a null id is stored as a
        // null value.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("status", status);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).collect(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse<PostListEntity>> getPostCollectionList(int page, int limit) {
        // Paging values go in unchecked: getPostCollectionList(1, 10) sends {page=1, limit=10}.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).getPostCollectionList(HttpBodyUtils.getBodyRequest(map));
    }
}
