/*
 * Turns requests for a user's post list, deleting, liking, switching a post on or off, and getting
 * a phone number into parameter maps. Each map goes through HttpBodyUtils.getBodyRequest to the
 * matching NeighborService method, and the resulting Observable is returned unchanged. Only
 * ownerPost depends on who is signed in: it leaves out the user id when that id matches
 * LoginInfoManager's. onDestroy releases the injected Gson and Application after the base cleanup.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.mvp.contract.MyPostContract;
import com.obvodor.app.neighbor.mvp.model.api.NeighborService;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class MyPostModel extends BaseModel implements MyPostContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyPostModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<PostListEntity>> ownerPost(int page, int limit, String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        // userId must be non-null, because equals is called on it. If the signed-in id is "u1",
        // ownerPost(1, 20, "u1") sends only page and limit, while ownerPost(1, 20, "u2") also
        // sends userId=u2.
        if (!userId.equals(LoginInfoManager.INSTANCE.getUserId())) {
            params.put("userId", userId);
        }
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).ownerPost(HttpBodyUtils.getBodyRequest(params));
    }

    @Override
    public Observable<BaseResponse> deletPost(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).deletPost(HttpBodyUtils.getBodyRequest(params));
    }

    @Override
    public Observable<BaseResponse> postLike(String postId, boolean status) {
        Map<String, Object> params = new HashMap<>();
        // The post id goes under the key "id", and status is sent next to it as a Boolean.
        params.put("id", postId);
        params.put("status", status);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).postLike(HttpBodyUtils.getBodyRequest(params));
    }

    @Override
    public Observable<BaseResponse> updateStatus(String id, boolean status) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // The flag is sent under the key "onOffFlag", not "status", the same key that
        // MyTalentModel.getMyTalentOnOff uses.
        params.put("onOffFlag", status);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).updateStatus(HttpBodyUtils.getBodyRequest(params));
    }

    @Override
    public Observable<BaseResponse<Map<String, String>>> getTel(String id) {
        Map<String, Object> parmer = new HashMap<>();
        parmer.put("id", id);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).getTel(HttpBodyUtils.getBodyRequest(parmer));
    }
}
