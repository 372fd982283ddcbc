/*
 * Data source for the verification detail screen. getUserVerify wraps the phone in a one-entry
 * map, turns it into a body through HttpBodyUtils and returns the unsubscribed
 * CertificationService observable. Gson and Application arrive by field injection after
 * construction and are cleared in onDestroy.
 */
package com.obvodor.app.certification.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.certification.mvp.contract.CertificationDetailContract;
import com.obvodor.app.certification.mvp.model.api.CertificationService;
import com.obvodor.app.certification.mvp.model.entity.RealNameAutnentication;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * ================================================
 * 实名认证详情，认证审核中
 *
 * ================================================
 */
@ActivityScope
public class CertificationDetailModel extends BaseModel implements CertificationDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CertificationDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Same request as CertificationCompleteModel.getUserVerify, so the two screens see the same
     * record for a given phone.
     */
    @Override
    public Observable<BaseResponse<RealNameAutnentication>> getUserVerify(String phone) {
        Map<String, Object> map = new HashMap<>();
        // The map has one entry with the key "phone". A null phone is passed on as it is.
        map.put("phone", phone);
        return mRepositoryManager.obtainRetrofitService(CertificationService.class).getUserVerify(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then both injected references are set to null. No method
        // here reads them afterwards.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
