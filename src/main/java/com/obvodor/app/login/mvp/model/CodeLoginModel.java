/*
 * Model for the code-login screen that turns a phone number and purpose into a request map. It
 * sends that map through LoginService, obtained from the repository manager, and hands back the
 * reply as an Observable. Gson and Application are injected after construction and dropped in
 * onDestroy.
 */
package com.obvodor.app.login.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.login.mvp.contract.CodeLoginContract;
import com.obvodor.app.login.mvp.model.api.LoginService;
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
public class CodeLoginModel extends BaseModel implements CodeLoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CodeLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<CodeEntity>> sendVerifiCode(String mobile, int purpose) {
        // The map keys are the request's field names: mobile goes under "phone" and purpose under
        // "type". Calling with ("123", 2) sends {phone=123, type=2}.
        Map<String, Object> map = new HashMap<>();
        map.put("phone",mobile);
        map.put("type", purpose);
        // The repository manager hands out the LoginService Retrofit instance. The request runs
        // once the returned Observable is subscribed to.
        return  mRepositoryManager
                .obtainRetrofitService(LoginService.class)
                .sendVerifiCode(map);
    }

    @Override
    public void onDestroy() {
        // BaseModel's teardown runs first, then both injected references are cleared. After this,
        // mGson and mApplication are null and must not be used.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
