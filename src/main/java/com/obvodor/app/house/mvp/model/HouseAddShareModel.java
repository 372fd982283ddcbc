/*
 * Builds the request that adds a shared occupant to an estate and returns HouseService's RxJava
 * Observable for it. The factory runs the constructor and then sets the Gson and Application
 * fields.
 */
package com.obvodor.app.house.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.StringUtils;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.house.mvp.contract.HouseAddShareContract;
import com.obvodor.app.house.mvp.model.api.HouseService;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class HouseAddShareModel extends BaseModel implements HouseAddShareContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HouseAddShareModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Runs the base cleanup and then drops the Gson and Application references, so the model no
     * longer holds the Application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> addShare(String sharedName, String phone, String sharedIdNo, String sharedAddress, String sharedType, String tenancyBeginTime, String tenancyEndTime, String estateId, String communityId) {
        // The keys are the server-side field names. A HashMap accepts null values, so a null
        // argument for any key other than the address is still put into the map.
        Map<String, Object> params = new HashMap<>();
        params.put("sharedName", sharedName);
        // The phone argument goes under sharedPhone, the only key here that differs from its
        // parameter name.
        params.put("sharedPhone", phone);
        params.put("sharedIdNo", sharedIdNo);

        //校验，如果不为空，再添加
        if (!StringUtils.isEmpty(sharedAddress)) {
            // The sharedAddress key is added only for a non-null, non-zero-length address. A null
            // or zero-length address leaves it out of the map.
            params.put("sharedAddress", sharedAddress);
        }

        params.put("sharedType", sharedType);
        params.put("tenancyBeginTime", tenancyBeginTime);
        params.put("tenancyEndTime", tenancyEndTime);
        params.put("estateId", estateId);
        params.put("communityId", communityId);

        // The map is handed to the service as is, without the HttpBodyUtils wrapping that the
        // contract requests use.
        return mRepositoryManager.obtainRetrofitService(HouseService.class).addShare(params);
    }
}
