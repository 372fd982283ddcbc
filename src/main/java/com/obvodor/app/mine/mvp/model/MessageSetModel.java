/*
 * Reads and updates the user's message push settings through MineService. Each call fetches the
 * service from the repository manager and returns an Observable that does nothing until it is
 * subscribed. getPushState sends no arguments, while updatePushState sends all three switches
 * together in one request body.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.mine.mvp.contract.MessageSetContract;
import com.obvodor.app.mine.mvp.model.api.MineService;
import com.obvodor.app.mine.mvp.model.entity.PushStateEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MessageSetModel extends BaseModel implements MessageSetContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MessageSetModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The injected references are nulled after the base cleanup, so they must not be used once
        // the model is destroyed.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<PushStateEntity>> getPushState() {
        return mRepositoryManager.obtainRetrofitService(MineService.class).getPushState();
    }

    /**
     * 修改消息推送设置信息
     */
    @Override
    public Observable<BaseResponse> updatePushState(boolean neighborStatus, boolean propertyStatus, boolean systemStatus) {
        // All three keys are sent on every call, so a caller changing one switch must still pass
        // the current values of the other two.
        Map<String,Object> map = new HashMap<>();
        map.put("neighborStatus",neighborStatus);
        map.put("propertyStatus",propertyStatus);
        map.put("systemStatus",systemStatus);
        return mRepositoryManager.obtainRetrofitService(MineService.class).updatePushState(HttpBodyUtils.getBodyRequest(map));
    }
}
