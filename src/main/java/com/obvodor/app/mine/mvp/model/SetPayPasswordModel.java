/*
 * Builds and returns the pay-password requests of SetPayPasswordContract. Both methods collect
 * fields in a string-keyed map and pass every password through USCommUtil.passwordMD5ToString.
 * They then turn the map into a body with HttpBodyUtils.getBodyRequest and return MineService's
 * Observable without subscribing.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.EncodeUtils;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.mine.mvp.contract.SetPayPasswordContract;
import com.obvodor.app.mine.mvp.model.api.MineService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SetPayPasswordModel extends BaseModel implements SetPayPasswordContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SetPayPasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<BaseResponse> setPaymentPassword(String payPassword, String passwordAgain) {

        Map<String,Object> map = new HashMap<>();
        // Both values are converted and sent; this method does not compare them.
        map.put("password",USCommUtil.passwordMD5ToString(payPassword));
        map.put("repeatPassword",USCommUtil.passwordMD5ToString(passwordAgain));

        // The service is looked up through the repository manager on every call.
        return mRepositoryManager.obtainRetrofitService(MineService.class).setPaymentPassword(
                HttpBodyUtils.getBodyRequest(map));
    }

    @Override
    public Observable<BaseResponse> resetPayPassword(String password, String originalPassword, String tempSign) {

        Map<String,Object> map = new HashMap<>();
        map.put("password", USCommUtil.passwordMD5ToString(password));

        // originalPassword and tempSign are optional, and a null or empty value leaves its key
        // out. For example, ("123456", null, "abc") sends password and tempSign, while ("123456",
        // "654321", null) sends password and originalPassword.
        if (!TextUtils.isEmpty(originalPassword)) {
            map.put("originalPassword", USCommUtil.passwordMD5ToString(originalPassword));
        }
        if (!TextUtils.isEmpty(tempSign)) {
            // Unlike the passwords, tempSign is sent without conversion.
            map.put("tempSign", tempSign);
        }

        return mRepositoryManager.obtainRetrofitService(MineService.class).resetPayPassword(
                HttpBodyUtils.getBodyRequest(map));
    }
}
