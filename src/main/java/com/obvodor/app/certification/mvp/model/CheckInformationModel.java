package com.obvodor.app.certification.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.certification.mvp.contract.CheckInformationContract;
import com.obvodor.app.certification.mvp.model.api.CertificationService;
import com.obvodor.app.usermanager.LoginInfoManager;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Activity-scoped model that checks a name and ID number against the server for the logged-in
 * user.
 */
@ActivityScope
public class CheckInformationModel extends BaseModel implements CheckInformationContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CheckInformationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * userId is always sent, even when the user is not logged in; it is whatever LoginInfoManager
     * holds at call time.
     */
    @Override
    public Observable<BaseResponse> checkUserVerify(String name, String idNo) {
        Map params = new HashMap();
        params.put("name", name);
        params.put("idNo", idNo);
        params.put("userId", LoginInfoManager.INSTANCE.getUserId());

        // Key names name, idNo and userId form the body contract of checkUserVerify.
        return mRepositoryManager.obtainRetrofitService(CertificationService.class).checkUserVerify(HttpBodyUtils.getBodyRequest(params));
    }
}
