/*
 * Requests one page of the comment messages list. getMessageCommentList puts page and limit into a
 * HashMap and converts it with HttpBodyUtils.getBodyRequest. It returns the Observable from
 * NeighborService.getMessageCommentList as is, so threading and subscription are left to the
 * caller. The injected fields are cleared in onDestroy after the base cleanup.
 */
package com.obvodor.app.neighbor.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.neighbor.mvp.contract.MessageCommentListContract;
import com.obvodor.app.neighbor.mvp.model.api.NeighborService;
import com.obvodor.app.neighbor.mvp.model.entity.MessageCommentEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MessageCommentListModel extends BaseModel implements MessageCommentListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MessageCommentListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<BaseResponse<MessageCommentEntity>> getMessageCommentList(int page,int limit) {
        // There is no range check: getMessageCommentList(2, 10) sends {page=2, limit=10}. A
        // HashMap keeps no key order, so the body's field order is not fixed.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        return mRepositoryManager.obtainRetrofitService(NeighborService.class).getMessageCommentList(HttpBodyUtils.getBodyRequest(map));
    }
}
