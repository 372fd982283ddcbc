/*
 * Wraps four remote calls for social account links: listing the current user's linked accounts,
 * unlinking one by bind id, linking a new one from profile data, and asking LoginService to sign a
 * base64 payload. Each method builds a HashMap of parameters and passes the raw map straight to a
 * Retrofit service from the repository manager, without going through HttpBodyUtils. Each result
 * comes back as an Observable.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.login.mvp.model.api.LoginService;
import com.obvodor.app.login.mvp.model.entity.AliPaySignEntity;
import com.obvodor.app.mine.mvp.contract.BindSocialAccountContract;
import com.obvodor.app.mine.mvp.model.api.MineService;
import com.obvodor.app.mine.mvp.model.entity.UserAccountsEntity;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class BindSocialAccountModel extends BaseModel implements BindSocialAccountContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BindSocialAccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The only parameter is the current login token from LoginInfoManager, sent under
     * "access_token", so the request reflects whoever is logged in at call time.
     */
    @Override
    public Observable<BaseResponse<UserAccountsEntity>> getUserSocial() {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", LoginInfoManager.INSTANCE.getToken());
        return mRepositoryManager.obtainRetrofitService(MineService.class).getUserSocial(map);
    }

    /**
     * Sends only the bind id, under "bind_id". The raw BaseResponse is returned with no typed
     * payload.
     */
    @Override
    public Observable<BaseResponse> unBindSocial(String bindId) {
        Map<String, Object> map = new HashMap<>();
        map.put("bind_id", bindId);
        return mRepositoryManager.obtainRetrofitService(MineService.class).unBindSocial(map);
    }

    /**
     * Every key except "birthday" is always put, even when its value is null. TextUtils.isEmpty is
     * true for both null and "", so a birthday of "" or null leaves that key out entirely, while
     * "1990-01-01" is sent as given. The ints sex and platform are boxed into the map.
     */
    @Override
    public Observable<BaseResponse> bindSocial(String openId, int sex, String nickname, String avatarUri,
                                               String birthday, int platform, String unionID) {
        Map<String, Object> map = new HashMap<>();
        map.put("open_id", openId);
        map.put("sex", sex);
        map.put("nickname", nickname);
        map.put("avatar_uri", avatarUri);
        if(!TextUtils.isEmpty(birthday)){
            map.put("birthday", birthday);
        }
        map.put("platform", platform);
        map.put("union_id", unionID);
        return mRepositoryManager.obtainRetrofitService(MineService.class).bindSocial(map);
    }

    /**
     * Uses LoginService rather than MineService and sends the payload under the key "base64".
     */
    @Override
    public Observable<BaseResponse<AliPaySignEntity>> alipaySign(String base64) {
        Map<String, Object> map = new HashMap<>();
        map.put("base64", base64);
        return mRepositoryManager.obtainRetrofitService(LoginService.class).alipaySign(map);
    }

    /**
     * Base cleanup runs first, then both injected fields are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
