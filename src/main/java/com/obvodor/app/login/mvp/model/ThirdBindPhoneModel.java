/*
 * Model for the phone-binding screen that builds a verification-code request map and sends it
 * through LoginService, obtained from the repository manager. The reply comes back as an
 * Observable. Its injected Gson and Application are set after construction and released in
 * onDestroy.
 */
package com.obvodor.app.login.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.login.mvp.contract.ThirdBindPhoneContract;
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
public class ThirdBindPhoneModel extends BaseModel implements ThirdBindPhoneContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ThirdBindPhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<CodeEntity>> sendVerifiCode(String mobile, int purpose) {
        // The request fields are "phone" for mobile and "type" for purpose. The call ("42", 3)
        // sends {phone=42, type=3}.
        Map<String, Object> map = new HashMap<>();
        map.put("phone",mobile);
        map.put("type", purpose);
        // LoginService comes from the repository manager. The returned Observable runs the request
        // only once it is subscribed.
        return  mRepositoryManager
                .obtainRetrofitService(LoginService.class)
                .sendVerifiCode(map);
    }

    @Override
    public void onDestroy() {
        // BaseModel's teardown runs before both references are cleared. From here on mGson and
        // mApplication are null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
