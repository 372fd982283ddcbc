/*
 * Sends follow changes and requests a user's home data through NeighborService. Each body is built
 * from a parameter map with HttpBodyUtils.getBodyRequest, and the service's Observable is returned
 * as is. getHomeBaseData leaves out the user id when it names the signed-in user. onDestroy drops
 * the injected Gson and Application after the base cleanup.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.neighbor.mvp.contract.MyPublishPostContract;
import com.obvodor.app.neighbor.mvp.model.api.NeighborService;
import com.obvodor.app.neighbor.mvp.model.entity.HomeBaseData;
import com.obvodor.app.neighbor.mvp.model.entity.UpdateFollowEntity;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MyPublishPostModel extends BaseModel implements MyPublishPostContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyPublishPostModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<UpdateFollowEntity>> updateFollow(boolean relationFlag, String userId) {
        Map<String, Object> params = new HashMap<>();
        // relationFlag is sent as a Boolean together with the target userId, and both are passed
        // through unchanged.
        params.put("relationFlag", relationFlag);
        params.put("userId", userId);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).updateFollow(HttpBodyUtils.getBodyRequest(params));
    }

    @Override
    public Observable<BaseResponse<HomeBaseData>> getHomeBaseData(String userId) {
        Map<String, Object> params = new HashMap<>();
        // The comparison calls equals on the signed-in id, so a null userId does not throw here as
        // long as that id is non-null. A null userId then differs from it and is stored as a null
        // value. With signed-in "u1", getHomeBaseData("u1") sends an empty map and
        // getHomeBaseData("u2") sends userId=u2.
        if (!LoginInfoManager.INSTANCE.getUserId().equals(userId)) {
            params.put("userId", userId);
        }
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).getHomeBaseData(HttpBodyUtils.getBodyRequest(params));
    }
}
