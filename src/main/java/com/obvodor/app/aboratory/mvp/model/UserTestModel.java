/*
 * Activity-scoped model that turns each account or setting action into a parameter map. It passes
 * that map to a MineService method obtained from the repository manager and returns the service's
 * Observable unchanged. None of these methods subscribes to the result or transforms it. onDestroy
 * drops the injected Gson and Application after the base cleanup has run.
 */
package com.obvodor.app.aboratory.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.obvodor.app.aboratory.mvp.contract.UserTestContract;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.mine.mvp.model.api.MineService;
import com.obvodor.app.mine.mvp.model.entity.UserAccountsEntity;
import com.obvodor.app.mine.mvp.model.entity.UserSettingEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class UserTestModel extends BaseModel implements UserTestContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public UserTestModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<UserAccountsEntity>> getUserSocial() {
        // An empty map is still passed, because the service method takes a parameter map even when
        // there is nothing to send.
        Map<String, Object> map = new HashMap<>();
        return mRepositoryManager.obtainRetrofitService(MineService.class).getUserSocial(map);
    }

    @Override
    public Observable<BaseResponse> unBindSocial(String bindId) {
        // Sends bindId under the key bind_id with no check for null or empty input.
        Map<String, Object> map = new HashMap<>();
        map.put("bind_id", bindId);
        return mRepositoryManager.obtainRetrofitService(MineService.class).unBindSocial(map);
    }

    /**
     * Up to seven values are copied into seven map keys, but birthday is left out when birth is
     * null or empty. With an empty birth the request therefore carries six entries, while the
     * other strings are put in exactly as given.
     */
    @Override
    public Observable<BaseResponse> bindSocial(String openId, int sex, String nickName, String avatarUri, String birth, int platForm, String unionId) {

        Map<String, Object> map = new HashMap<>();
        map.put("open_id", openId);
        map.put("sex", sex);
        map.put("nickname", nickName);
        map.put("avatar_uri", avatarUri);
        if (!TextUtils.isEmpty(birth))
            map.put("birthday", birth);
        map.put("platform", platForm);
        map.put("union_id", unionId);
        return mRepositoryManager.obtainRetrofitService(MineService.class).bindSocial(map);
    }

    /**
     * Sends the pair as config_key and config_value, both put in as given with no check for empty
     * input.
     */
    @Override
    public Observable<BaseResponse> updateUserSetting(String type,String value) {
        Map<String, Object> map = new HashMap<>();
        map.put("config_key", type);
        map.put("config_value", value);
        return mRepositoryManager.obtainRetrofitService(MineService.class).updateUserSetting(map);
    }

    /**
     * Uses the same two-entry shape as updateUserSetting, but under the keys key and value and
     * through updateUserInfo.
     */
    @Override
    public Observable<BaseResponse> updateUserInfo(String type,String value) {
        Map<String, Object> map = new HashMap<>();
        map.put("key",type);
        map.put("value",value);
        return mRepositoryManager.obtainRetrofitService(MineService.class).updateUserInfo(map);
    }

    @Override
    public Observable<BaseResponse<UserSettingEntity>> getUserSetting() {
        // Sends an empty map, the same way getUserSocial does.
        Map<String, Object> map = new HashMap<>();
        return mRepositoryManager.obtainRetrofitService(MineService.class).getUserSetting(map);
    }
}
