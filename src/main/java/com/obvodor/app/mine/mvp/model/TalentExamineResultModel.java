/*
 * Offers two parameterless MineService calls for TalentExamineResultContract. checkTalentInfo's
 * response carries a TalentUserInfoEntity, while isUpdateTalentInfo's response is an untyped
 * BaseResponse. Both fetch the Retrofit service from the repository manager on each call and
 * return its Observable directly, adding no mapping or threading of their own.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.mine.mvp.contract.TalentExamineResultContract;
import com.obvodor.app.mine.mvp.model.api.MineService;
import com.obvodor.app.mine.mvp.model.entity.TalentUserInfoEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class TalentExamineResultModel extends BaseModel implements TalentExamineResultContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TalentExamineResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy runs the base cleanup first, then clears the injected fields. The two request
        // methods use only mRepositoryManager, not these fields.
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<BaseResponse<TalentUserInfoEntity>> checkTalentInfo() {
        return mRepositoryManager.obtainRetrofitService(MineService.class).checkTalentInfo();
    }

    @Override
    public Observable<BaseResponse> isUpdateTalentInfo() {
        return mRepositoryManager.obtainRetrofitService(MineService.class).isUpdateTalentInfo();
    }
}
