/*
 * Sends talent-related requests through NeighborService: a paged list for a user, an update and an
 * on/off switch for one entry, a post delete, and the skill tag list. Each method fills a
 * parameter map, converts it with HttpBodyUtils.getBodyRequest, and returns the service's
 * Observable unchanged. Unlike MyPostModel.ownerPost, the list request always includes userId.
 * onDestroy releases the injected Gson and Application.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.mvp.contract.MyTalentContract;
import com.obvodor.app.neighbor.mvp.model.api.NeighborService;
import com.obvodor.app.neighbor.mvp.model.entity.IsSkillUserEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class MyTalentModel extends BaseModel implements MyTalentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyTalentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<PostListEntity>> getMyTalentList(int page, int limit, String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        // userId is added without being compared to the signed-in user, so a null is stored as a
        // null value rather than throwing. For page 1, limit 10 and "u2", the map holds all three
        // keys.
        params.put("userId", userId);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).getMyTalentList(HttpBodyUtils.getBodyRequest(params));
    }

    @Override
    public Observable<BaseResponse> getMyTalentUpdate(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).getMyTalentUpdate(HttpBodyUtils.getBodyRequest(params));
    }

    @Override
    public Observable<BaseResponse> getMyTalentOnOff(String id, boolean status) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // Uses the same "onOffFlag" key as MyPostModel.updateStatus and sends status as a Boolean.
        params.put("onOffFlag", status);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).getMyTalentOnOff(HttpBodyUtils.getBodyRequest(params));
    }

    @Override
    public Observable<BaseResponse> deletPost(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).deletPost(HttpBodyUtils.getBodyRequest(params));
    }

    @Override
    public Observable<BaseResponse<IsSkillUserEntity>> skillTagList() {
        // The request takes no parameters, but the empty map is still converted and sent as the
        // body.
        HashMap<String, Object> params = new HashMap<>();
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).skillTagList(HttpBodyUtils.getBodyRequest(params));
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, and afterwards both injected references are null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
