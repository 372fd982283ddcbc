/*
 * Retrofit interface for the address endpoints, where every call is a POST. The four change calls
 * send a RequestBody built by the caller and get back an untyped BaseResponse, so callers can
 * check only code and msg.
 */
package com.obvodor.app.address.mvp.model.api;

import com.obvodor.app.address.mvp.model.entity.AddressList;
import com.obvodor.app.app.entity.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 收货地址：列表、新增、修改、删除、设为默认（Api 的 ADDRESS_* 路径）
 */
public interface AddressService {

    /**
     * The list call sends no body, and its payload is typed as AddressList.
     */
    @POST("opc/userAddress/list")
    Observable<BaseResponse<AddressList>> getAddressList();

    @POST("opc/userAddress/save")
    Observable<BaseResponse> saveAddress(@Body RequestBody params);

    @POST("opc/userAddress/update")
    Observable<BaseResponse> updateAddress(@Body RequestBody params);

    @POST("opc/userAddress/delete")
    Observable<BaseResponse> deletAddress(@Body RequestBody params);

    @POST("opc/userAddress/updateIsDefault")
    Observable<BaseResponse> defaultAddress(@Body RequestBody params);
}
