/*
 * Network calls for one information item's detail screen: fetching it by id, commenting or
 * replying, and setting a like. Each method fills a parameter map, turns it into a request body
 * with HttpBodyUtils, and calls the matching InformationService method obtained from the
 * repository manager. Gson and Application are injected into fields after construction and
 * released in onDestroy.
 */
package com.obvodor.app.information.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.information.mvp.contract.InformationDetailContract;
import com.obvodor.app.information.mvp.model.api.InformationService;
import com.obvodor.app.information.mvp.model.entity.Information;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class InformationDetailModel extends BaseModel implements InformationDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public InformationDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Calls BaseModel's cleanup before nulling the injected fields, so this model must not be used
     * after the screen's scope ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<Information>> getInformationDetail(String id) {
        Map<String, Object> map = new HashMap<>();
        // Sends the item id as the only body parameter.
        map.put("id", id);
        return mRepositoryManager.obtainRetrofitService(InformationService.class)
                .getInformationDetail(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse> comment(String id, String replyId, String comment) {
        // The body holds id and content, plus commentId only when a reply target is given.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // A null or empty replyId leaves out commentId, which turns the call into a top-level
        // comment. For example, replyId "42" adds commentId "42" alongside id and content.
        if (!TextUtils.isEmpty(replyId)) {
            map.put("commentId", replyId);
        }
        map.put("content", comment);
        return mRepositoryManager.obtainRetrofitService(InformationService.class)
                .commentInformation(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse> like(String id, boolean status) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Stores status as a Boolean, so this single likeInformation call serves both values. Only
        // the status field tells true and false apart.
        map.put("status", status);
        return mRepositoryManager.obtainRetrofitService(InformationService.class)
                .likeInformation(HttpBodyUtils.getBodyRequest(map));
    }
}
