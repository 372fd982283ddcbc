/*
 * Requests one page of the like messages list. getMessageZanList puts page and limit into a
 * HashMap, converts it with HttpBodyUtils.getBodyRequest, and returns the Observable from
 * NeighborService.getMessageZanList unchanged. Scheduling and subscription stay with the caller.
 * onDestroy drops the injected Gson and Application references after the base cleanup.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.neighbor.mvp.contract.MessageZanListContract;
import com.obvodor.app.neighbor.mvp.model.api.NeighborService;
import com.obvodor.app.neighbor.mvp.model.entity.MessageZanEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MessageZanListModel extends BaseModel implements MessageZanListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MessageZanListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<BaseResponse<MessageZanEntity>> getMessageZanList(int page,int limit) {
        // No range check is made: getMessageZanList(3, 20) sends {page=3, limit=20}. HashMap
        // iteration order is not fixed.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).getMessageZanList(HttpBodyUtils.getBodyRequest(map));
    }
}
