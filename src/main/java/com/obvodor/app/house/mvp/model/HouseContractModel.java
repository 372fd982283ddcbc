/*
 * Wraps the contract endpoints of HouseService: a paged contract list plus refuse, delete and
 * preview-URL actions keyed by a contract id. Each method builds a small map, turns it into a
 * request body with HttpBodyUtils.getBodyRequest and returns the service's Observable. The class
 * is marked ActivityScope for Dagger.
 */
package com.obvodor.app.house.mvp.model;

import android.app.Application;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.entity.RecordsWrap;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.house.mvp.contract.HouseContractContract;
import com.obvodor.app.house.mvp.model.api.HouseService;
import com.obvodor.app.house.mvp.model.entity.HouseContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class HouseContractModel extends BaseModel implements HouseContractContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HouseContractModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected references after the base cleanup. The request methods use only
     * mRepositoryManager and never these two fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<RecordsWrap<HouseContract>>> getHouseContract(int page, int limit) {
        // page and limit are autoboxed to Integer in the map rather than turned into strings. For
        // example, page 2 with limit 10 puts the entries 2 and 10.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        return mRepositoryManager.obtainRetrofitService(HouseService.class).getHouseContract(HttpBodyUtils.getBodyRequest(params));
    }

    @Override
    public Observable<BaseResponse> refuseContract(String id) {
        Map<String, Object> params = new HashMap<>();
        // The refuse, delete and preview requests all build the same one-key map holding the id.
        // Only the service method they call differs.
        params.put("id", id);
        return mRepositoryManager.obtainRetrofitService(HouseService.class).refuseContract(HttpBodyUtils.getBodyRequest(params));
    }

    @Override
    public Observable<BaseResponse> deleteContract(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        return mRepositoryManager.obtainRetrofitService(HouseService.class).deleteContract(HttpBodyUtils.getBodyRequest(params));
    }

    @Override
    public Observable<BaseResponse> getPreViewUrl(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // The result is an untyped BaseResponse, so the preview URL has to be read from it by the
        // caller.
        return mRepositoryManager.obtainRetrofitService(HouseService.class).getPreViewUrl(HttpBodyUtils.getBodyRequest(params));
    }
}
