/*
 * Builds the requests for a talent list screen: a filtered, paged post list, the talent tag list,
 * and following or unfollowing a user. Each method fills a map, converts it with
 * HttpBodyUtils.getBodyRequest, and returns the NeighborService Observable without subscribing.
 * The injected Gson and Application are set after construction and cleared in onDestroy.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.mvp.contract.TalentContract;
import com.obvodor.app.neighbor.mvp.model.api.NeighborService;
import com.obvodor.app.neighbor.mvp.model.entity.TalentTagListEntity;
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
public class TalentModel extends BaseModel implements TalentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TalentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<PostListEntity>> getPostList(boolean allCity, int orderRule, int postType, String communityId, String tagCode, int page, int limit) {
        Map<String, Object> map = new HashMap<>();
        map.put("allCity", allCity);
        map.put("orderRule", orderRule);
        // HashMap accepts a null value, so the postType key is still present. For example,
        // postType 1 puts postType=null and postType 3 puts 3; how the null is written out is left
        // to getBodyRequest.
        if (postType == 1)//postType为1时传null
            map.put("postType", null);
        else
            map.put("postType", postType);

        // communityId and tagCode may be null and are put as given, and page and limit pass
        // through without range checks.
        map.put("communityId", communityId);
        map.put("tagCode", tagCode);
        map.put("page", page);
        map.put("limit", limit);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).getPostList(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse<TalentTagListEntity>> talentTag() {
        Map<String, Object> map = new HashMap<>();
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).talentTag(HttpBodyUtils.getBodyRequest(map));
    }

    //关注/取消关注
    @Override
    public Observable<BaseResponse<UpdateFollowEntity>> updateFollow(boolean type, String userId) {
        Map<String, Object> map = new HashMap<>();
        // The boolean type is sent unchanged as relationFlag, together with the target userId.
        map.put("relationFlag", type);
        map.put("userId", userId);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).updateFollow(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
