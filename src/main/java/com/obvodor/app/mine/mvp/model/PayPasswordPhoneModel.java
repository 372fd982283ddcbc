/*
 * Issues two MineService requests for a payment-password phone check. passwordSendSms makes a call
 * with no arguments, and passwordCheckCode sends a phone number and a code and returns a
 * CheckCodeEntity. Both get the service from the inherited repository manager and return its
 * Observable. Gson and Application are field-injected and are released in onDestroy.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.mine.mvp.contract.PayPasswordPhoneContract;
import com.obvodor.app.mine.mvp.model.api.MineService;
import com.obvodor.app.mine.mvp.model.entity.CheckCodeEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class PayPasswordPhoneModel extends BaseModel implements PayPasswordPhoneContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PayPasswordPhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Calls the parent cleanup before setting the two injected references to null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> passwordSendSms() {
        return mRepositoryManager.obtainRetrofitService(MineService.class).passwordSendSms();
    }

    @Override
    public Observable<BaseResponse<CheckCodeEntity>> passwordCheckCode(String phoneNumber, String code) {
        // Nothing is checked here: a null or empty phone number or code goes into the map as it
        // is. HttpBodyUtils.getBodyRequest then turns the map into the request body.
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNumber", phoneNumber);
        params.put("code", code);
        return mRepositoryManager.obtainRetrofitService(MineService.class).passwordCheckCode(HttpBodyUtils.getBodyRequest(params));
    }
}
