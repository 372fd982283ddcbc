/*
 * Model for the message screen that loads a paged message list from IndexService and marks every
 * message read through MessageService, both via the repository manager. The list request first
 * serializes its paging map to JSON, then turns that string into a request map with
 * HttpBodyUtils.getMapRequest. The injected Gson and Application are dropped in onDestroy.
 */
package com.obvodor.app.index.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.index.mvp.contract.MessageContract;
import com.obvodor.app.index.mvp.model.api.IndexService;
import com.obvodor.app.index.mvp.model.entity.MessageEntity;
import com.obvodor.app.message.mvp.model.api.MessageService;
import com.obvodor.app.message.mvp.model.entity.MessageDetailEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class MessageModel extends BaseModel implements MessageContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<MessageEntity>> getMessageList(int page, int limit) {
        Map map = new HashMap();
        map.put("page", page);
        map.put("limit", limit);
        String json = new Gson().toJson(map);
        Map<String, Object> requestBody = HttpBodyUtils.getMapRequest(json);
        return mRepositoryManager.obtainRetrofitService(IndexService.class)
                .getMessageList(requestBody);
    }

    @Override
    public Observable<BaseResponse<MessageDetailEntity>> messageReadAll() {
        return mRepositoryManager.obtainRetrofitService(MessageService.class)
                .messageReadAll();
    }
}
