/*
 * Holds the network calls for a screen with three requests. Each method builds its request from
 * its arguments, gets a Retrofit service through the repository manager it inherits from
 * BaseModel, and returns that service's Observable. usedList goes to NeighborService, while
 * bindSocial and balanceIsWithdraw go to MineService. The Gson and Application fields are set by
 * field injection after the constructor runs, and onDestroy clears them.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.mine.mvp.contract.MySmallChangeContract;
import com.obvodor.app.mine.mvp.model.api.MineService;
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
public class MySmallChangeModel extends BaseModel implements MySmallChangeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MySmallChangeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first. The two injected references are then set to null, so the model
        // stops holding the Application once it is destroyed.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseResponse<PostListEntity>> usedList(int page, int limit) {
        // Only page and limit change between calls. The other four entries are the same fixed
        // filter values on every request.
        Map<String, Object> params = new HashMap<>();

        params.put("allCity", true);
        params.put("orderRule", 1);
        params.put("postType", 4);
        params.put("tagCode", "5");
        params.put("page", page);
        params.put("limit", limit);

        // The map is wrapped by HttpBodyUtils.getBodyRequest before it reaches the service.
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).getPostList(HttpBodyUtils.getBodyRequest(params));    }

    @Override
    public Observable<BaseResponse> bindSocial(String openId, int sex, String nickName, String avatarUri, String birthday, int platform, String unionid) {
        // Unlike usedList, this map is handed to MineService.bindSocial as it is, without
        // HttpBodyUtils wrapping.
        Map<String, Object> params = new HashMap<>();

        params.put("open_id", openId);
        params.put("sex", sex);
        params.put("nickname", nickName);
        params.put("avatar_uri", avatarUri);
        // TextUtils.isEmpty is true for null and for a zero-length string, so in both cases
        // birthday is left out of the map. Every other value is always put, even when null, which
        // HashMap allows.
        if (!TextUtils.isEmpty(birthday)){
            params.put("birthday", birthday);
        }
        params.put("platform", platform);
        params.put("union_id", unionid);

        return mRepositoryManager.obtainRetrofitService(MineService.class).bindSocial(params);
    }

    @Override
    public Observable<BaseResponse<Boolean>> balanceIsWithdraw() {
        return mRepositoryManager.obtainRetrofitService(MineService.class).balanceIsWithdraw();
    }
}
