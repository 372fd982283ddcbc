/*
 * Fragment-scoped model that issues post requests through NeighborService: it lists posts, likes a
 * post, calls getTel for a string map, votes on a post and follows a user. Each method collects
 * its arguments into a HashMap, converts it with HttpBodyUtils.getBodyRequest and returns the
 * Retrofit service's Observable without subscribing. Gson and Application are field-injected and
 * released in onDestroy.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.mvp.contract.PostListContract;
import com.obvodor.app.neighbor.mvp.model.api.NeighborService;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborVoteEntity;
import com.obvodor.app.neighbor.mvp.model.entity.UpdateFollowEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class PostListModel extends BaseModel implements PostListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PostListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<PostListEntity>> getPostList(boolean allCity, int orderRule, int postType, String communityId, String tagCode,
                                                                int page, int limit) {
        Map<String,Object> map = new HashMap<>();
        map.put("allCity", allCity);
        // communityId is sent only for the community-scoped list. For example, allCity=false with
        // communityId "12" adds the key, while allCity=true leaves it out of the map instead of
        // sending null.
        if(!allCity){
            map.put("communityId",communityId);
        }
        map.put("orderRule", orderRule);
        // a postType of 0 is sent as null
        if (postType == 0) {
            // Unlike communityId, the key is still put, only with a null value; a nonzero postType
            // such as 3 is sent unchanged.
            map.put("postType", null);
        } else {
            map.put("postType", postType);
        }
        // tagCode, page and limit pass through without checks; a null tagCode is stored as a null
        // entry, and page and limit get no bounds here.
        map.put("tagCode", tagCode);
        map.put("page",page);
        map.put("limit",limit);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).getPostList(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse> postLike(String id, boolean status) {
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        // status is sent as the requested like state; this method does not read the post's current
        // state.
        map.put("status",status);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).postLike(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse<Map<String, String>>> getTel(String id) {
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).getTel(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse<NeighborVoteEntity>> votePost(String id) {
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).votePost(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse<UpdateFollowEntity>> updateFollow(boolean status, String userId) {
        Map<String,Object> map = new HashMap<>();
        // The follow flag travels under the key relationFlag, not status, so renaming the
        // parameter must leave this key as it is.
        map.put("relationFlag",status);
        map.put("userId",userId);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).updateFollow(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
