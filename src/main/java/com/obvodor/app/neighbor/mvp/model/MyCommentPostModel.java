/*
 * Builds request bodies for fetching a user's comment list and for deleting a comment, and sends
 * each through the NeighborService that the repository manager supplies. Each method returns that
 * call as an Observable of BaseResponse. Parameters go into a map, and
 * HttpBodyUtils.getBodyRequest turns the map into the body. The injected Gson and Application
 * references are released in onDestroy.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.mvp.contract.MyCommentPostContract;
import com.obvodor.app.neighbor.mvp.model.api.NeighborService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class MyCommentPostModel extends BaseModel implements MyCommentPostContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyCommentPostModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup first and then drops both injected references, so any later use of
     * mGson or mApplication sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<PostListEntity>> postComment(int page, int limit) {
        // For page 2 and limit 10, the map holds page=2 and limit=10 as boxed Integer values.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).postComment(HttpBodyUtils.getBodyRequest(params));
    }

    @Override
    public Observable<BaseResponse> deletComment(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).deletComment(HttpBodyUtils.getBodyRequest(params));
    }
}
