/*
 * Builds add-address and edit-address requests. Each method packs its arguments into a
 * string-keyed map, turns the map into a request body with HttpBodyUtils and calls the
 * AddressService obtained from the repository manager. It returns that Observable without
 * subscribing. Gson and Application are injected after construction and released in onDestroy.
 */
package com.obvodor.app.address.mvp.model;

import android.app.Application;

import com.obvodor.app.address.mvp.contract.AddAddressContract;
import com.obvodor.app.address.mvp.model.api.AddressService;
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
public class AddAddressModel extends BaseModel implements AddAddressContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddAddressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Drops the injected Gson and Application after the base cleanup. The request methods use
     * neither field, only the inherited repository manager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> saveAddress(int cityId, String cityName, int countyId, String countyName,
                                                String locAddress, String name, String phone, int provinceId, String provinceName) {
        // A new map is built on each call. The int ids are stored boxed, so a province id of 11
        // goes in as Integer 11, and a null String argument is still stored as a null value.
        Map<String,Object> params = new HashMap<>();
        params.put("cityId", cityId);
        params.put("cityName", cityName);
        params.put("countyId", countyId);
        params.put("countyName", countyName);
        params.put("locAddress", locAddress);
        params.put("name", name);
        params.put("phone", phone);
        params.put("provinceId", provinceId);
        params.put("provinceName", provinceName);
        // The service is requested from the repository manager on every call. The returned
        // Observable does not send anything until it is subscribed.
        return mRepositoryManager.obtainRetrofitService(AddressService.class).
                saveAddress(HttpBodyUtils.getBodyRequest(params));
    }

    @Override
    public Observable<BaseResponse> updateAddress(int cityId, String cityName, int countyId, String countyName, String id,
                                                  String locAddress, String name, String phone, int provinceId, String provinceName) {
        // Uses the same keys as saveAddress plus id, which names the existing address to change.
        // id is a String while the region ids stay ints.
        Map<String,Object> params = new HashMap<>();
        params.put("cityId", cityId);
        params.put("cityName", cityName);
        params.put("countyId", countyId);
        params.put("countyName", countyName);
        params.put("id", id);
        params.put("locAddress", locAddress);
        params.put("name", name);
        params.put("phone", phone);
        params.put("provinceId", provinceId);
        params.put("provinceName", provinceName);
        return mRepositoryManager.obtainRetrofitService(AddressService.class).
                updateAddress(HttpBodyUtils.getBodyRequest(params));
    }
}
