/*
 * Model for the complaint-list screen. getComplaintList sends page and limit as a body, and
 * checkAdvice makes a body-less call. Both return Observables from the ComplaintService obtained
 * through the repository manager, so they run only when subscribed.
 */
package com.obvodor.app.complaint.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.complaint.mvp.contract.ComplaintListContract;
import com.obvodor.app.complaint.mvp.model.api.ComplaintService;
import com.obvodor.app.complaint.mvp.model.entity.ComplaintListEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * @desc : 投诉
 */

@ActivityScope
public class ComplaintListModel extends BaseModel implements ComplaintListContract.Model {
    /**
     * Filled by field injection after construction and cleared in onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ComplaintListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Drops the injected references once the screen is gone, after the base class has released its
     * own resources.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseResponse<ComplaintListEntity>> getComplaintList(int page,int limit) {
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("limit",limit);
        return mRepositoryManager.obtainRetrofitService(ComplaintService.class).getComplaintList(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse> checkAdvice() {
        return mRepositoryManager.obtainRetrofitService(ComplaintService.class).checkAdvice();
    }
}
