/*
 * Declares both sides of the add-address screen. The view is told when a save or an update has
 * succeeded. The model turns the address fields into server calls that return Observable
 * responses.
 */
package com.obvodor.app.address.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface AddAddressContract {

    interface View extends IView{
        void saveAddressSuc();
        void updateAddressSuc();
    }

    interface Model extends IModel{

        Observable<BaseResponse> saveAddress(int cityId, String cityName, int countyId, String countyName, String locAddress, String name, String phone, int provinceId, String provinceName);
        /**
         * Takes the same fields as saveAddress plus the id of the existing address.
         */
        Observable<BaseResponse> updateAddress(int cityId, String cityName, int countyId, String countyName, String id, String locAddress, String name, String phone, int provinceId, String provinceName);
    }
}
