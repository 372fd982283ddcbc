/*
 * Sends a balance withdrawal request for SmallChangeWithdrawalContract. balanceWithdraw puts the
 * amount and pay password into a map and turns it into a request body with
 * HttpBodyUtils.getBodyRequest. It returns MineService's Observable for the caller to subscribe
 * to.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.mine.mvp.contract.SmallChangeWithdrawalContract;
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
public class SmallChangeWithdrawalModel extends BaseModel implements SmallChangeWithdrawalContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SmallChangeWithdrawalModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<BaseResponse> balanceWithdraw(double amount, String payPassword) {

        Map<String,Object> map = new HashMap<>();
        // amount is boxed to a Double and stored as is; no range or sign check happens here.
        map.put("amount", amount);
        // payPassword is put in unchanged, with no conversion in this method.
        map.put("payPassword", payPassword);

        return mRepositoryManager.obtainRetrofitService(MineService.class).balanceWithdraw(
                HttpBodyUtils.getBodyRequest(map));
    }
}
