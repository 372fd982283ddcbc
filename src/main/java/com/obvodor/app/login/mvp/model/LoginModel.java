/*
 * Model for the main login screen that builds request maps and sends them through the LoginService
 * from the repository manager. It covers two requests, a verification code and an Alipay sign,
 * each returned as an Observable of the server reply. Injected Gson and Application are set after
 * construction and cleared in onDestroy.
 */
package com.obvodor.app.login.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.login.mvp.contract.LoginContract;
import com.obvodor.app.login.mvp.model.api.LoginService;
import com.obvodor.app.login.mvp.model.entity.AliPaySignEntity;
import com.obvodor.app.login.mvp.model.entity.CodeEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<CodeEntity>> sendVerifiCode(String mobile, int purpose) {
        // mobile is stored under "phone" and purpose under "type", matching the other models' code
        // requests. For example ("555", 1) becomes {phone=555, type=1}.
        Map<String, Object> map = new HashMap<>();
        map.put("phone",mobile);
        map.put("type", purpose);
        return  mRepositoryManager
                .obtainRetrofitService(LoginService.class)
                .sendVerifiCode(map);
    }

    @Override
    public Observable<BaseResponse<AliPaySignEntity>> alipaySign(String params) {
        // params is stored unchanged under the key "base64". This method does no encoding of its
        // own.
        Map<String, Object> map = new HashMap<>();
        map.put("base64",params);
        // The service call returns an Observable, so the request runs only when a subscriber
        // attaches.
        return  mRepositoryManager
                .obtainRetrofitService(LoginService.class)
                .alipaySign(map);
    }

    @Override
    public void onDestroy() {
        // BaseModel's teardown runs before the fields are cleared. Any use of mGson or
        // mApplication afterwards sees null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
