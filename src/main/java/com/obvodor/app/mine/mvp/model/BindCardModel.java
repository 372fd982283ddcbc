/*
 * Sends a card number and an operation code to MineService's userBindIcCard endpoint and returns
 * the reply as an Observable of BaseResponse wrapping CheckUserIcCard. The injected Gson and
 * Application are released when the model is destroyed.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.mine.mvp.contract.BindCardContract;
import com.obvodor.app.mine.mvp.model.api.MineService;
import com.obvodor.app.mine.mvp.model.entity.CheckUserIcCard;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class BindCardModel extends BaseModel implements BindCardContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BindCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup runs first, and any later read of either injected field gets null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Puts "cardNo" and "operation" into a map and lets HttpBodyUtils turn it into the request
     * body. The int is boxed, so an operation of 1 goes in as Integer 1, and a null cardNo is kept
     * as a null value.
     */
    @Override
    public Observable<BaseResponse<CheckUserIcCard>> userBindIcCard(String cardNo, int operation) {
        Map<String, Object> map = new HashMap<>();
        map.put("cardNo", cardNo);
        map.put("operation", operation);
        return mRepositoryManager.obtainRetrofitService(MineService.class).userBindIcCard(HttpBodyUtils.getBodyRequest(map));
    }
}
