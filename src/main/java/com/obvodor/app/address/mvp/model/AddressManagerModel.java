/*
 * Builds the address-list requests. Listing calls the service with no body, while delete and
 * set-default pack their arguments into a map that HttpBodyUtils turns into a request body for
 * AddressService. Each method returns the service Observable without subscribing. The injected
 * Gson and Application are released in onDestroy.
 */
package com.obvodor.app.address.mvp.model;

import android.app.Application;

import com.obvodor.app.address.mvp.contract.AddressManagerContract;
import com.obvodor.app.address.mvp.model.api.AddressService;
import com.obvodor.app.address.mvp.model.entity.AddressList;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class AddressManagerModel extends BaseModel implements AddressManagerContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddressManagerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The request methods use only the inherited repository manager, so nulling these fields does
     * not affect them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<AddressList>> getAddressList() {
        return mRepositoryManager.obtainRetrofitService(AddressService.class).getAddressList();
    }

    @Override
    public Observable<BaseResponse> deletAddress(String id) {
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);
        return mRepositoryManager.obtainRetrofitService(AddressService.class).
                deletAddress(HttpBodyUtils.getBodyRequest(params));
    }

    @Override
    public Observable<BaseResponse> defaultAddress(String id, boolean isDefault) {
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);
        params.put("isDefault",isDefault);
        return mRepositoryManager.obtainRetrofitService(AddressService.class).
                defaultAddress(HttpBodyUtils.getBodyRequest(params));
    }
}
