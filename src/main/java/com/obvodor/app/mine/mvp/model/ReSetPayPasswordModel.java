/*
 * Sends a check of the current payment password. checkPayPassword puts a converted form of the
 * password into a request body and returns MineService's Observable of CheckCodeEntity. Gson and
 * Application are set by field injection and cleared in onDestroy.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.app.utils.USCommUtil;
import com.obvodor.app.mine.mvp.contract.ReSetPayPasswordContract;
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
public class ReSetPayPasswordModel extends BaseModel implements ReSetPayPasswordContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ReSetPayPasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs the parent cleanup before setting the injected references to null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<CheckCodeEntity>> checkPayPassword(String password) {
        Map<String, Object> params = new HashMap<>();
        // The map holds the value returned by USCommUtil.passwordMD5ToString, not the password
        // argument itself.
        params.put("originalPassword", USCommUtil.passwordMD5ToString(password));
        return mRepositoryManager.obtainRetrofitService(MineService.class).checkPayPassword(HttpBodyUtils.getBodyRequest(params));
    }
}
