/*
 * Activity-scoped model that asks the Retrofit message service for one message; the Gson and
 * Application it receives by injection are dropped on destroy.
 */
package com.obvodor.app.message.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.message.mvp.contract.MessageDetailContract;
import com.obvodor.app.message.mvp.model.api.MessageService;
import com.obvodor.app.message.mvp.model.entity.MessageDetailEntity;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * Fetches one message by its id.
 */
@ActivityScope
public class MessageDetailModel extends BaseModel implements MessageDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MessageDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After onDestroy these are null, but getMessageDetail still works because it uses only
        // the repository manager.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<MessageDetailEntity>> getMessageDetail(String id) {
        // Returns the service call as it is, with no thread switching, so callers choose the
        // schedulers.
        return mRepositoryManager.obtainRetrofitService(MessageService.class).getMessageDetail(id);
    }
}
