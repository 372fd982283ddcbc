/*
 * Data source for the completed-verification screen. getUserVerify puts the phone into a one-entry
 * map, turns it into a request body with HttpBodyUtils and returns the CertificationService
 * observable unsubscribed, leaving threading and error handling to the caller. Gson and
 * Application are injected as fields and cleared in onDestroy.
 */
package com.obvodor.app.certification.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.certification.mvp.contract.CertificationCompleteContract;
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
 * 已通过实名认证
 *
 * ================================================
 */
@ActivityScope
public class CertificationCompleteModel extends BaseModel implements CertificationCompleteContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CertificationCompleteModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Sends the same service call as CertificatonManager.getUserVerify, but the body comes from
     * HttpBodyUtils instead of a hand-built JSON body.
     */
    @Override
    public Observable<BaseResponse<RealNameAutnentication>> getUserVerify(String phone) {
        Map<String, Object> map = new HashMap<>();
        // The service reads the lookup key from the map under "phone", so the key must match the
        // one CertificatonManager uses.
        map.put("phone", phone);
        return mRepositoryManager.obtainRetrofitService(CertificationService.class).getUserVerify(HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the injected references are dropped. getUserVerify
        // does not read either field.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
