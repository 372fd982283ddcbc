/*
 * Declares the address-list screen's view callbacks for list success or failure, setting a default
 * and deleting. Also declares the model calls that fetch the list, delete by id and set an
 * address's default flag.
 */
package com.obvodor.app.address.mvp.contract;

import com.obvodor.app.address.mvp.model.entity.AddressList;
import com.obvodor.app.app.entity.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface AddressManagerContract {

    interface View extends IView{
        void getAddressListSuc(AddressList data);

        void getAddressListFail();

        void defaultAddressSuc();
        void deletAddressSuc();
    }

    interface Model extends IModel{

        Observable<BaseResponse<AddressList>> getAddressList();

        Observable<BaseResponse> deletAddress(String id);

        Observable<BaseResponse> defaultAddress(String id, boolean isDefault);
    }
}
