/*
 * Declares the MVP pair for the bond payment flow: the Model fetches addresses, submits payBond
 * and queries payResult, and the View has a success and a fail callback for each of those three
 * calls.
 */
package com.obvodor.app.auction.mvp.contract;

import com.obvodor.app.address.mvp.model.entity.AddressList;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.auction.mvp.model.entity.PayInfo;
import com.obvodor.app.auction.mvp.model.entity.PayResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface PayBondContract {

    interface View extends IView {

        void getAddressListSuc(AddressList addressList);

        void getAddressListFail();

        void payBondSuccess(PayInfo payInfo);

        void payBondFail();

        void payResultSuccess(PayResult payResult);

        void payResultFail();
    }

    interface Model extends IModel {

        Observable<BaseResponse<AddressList>> getAddressList();

        Observable<BaseResponse<PayInfo>> payBond(String bondIds, String addressId, int type, String paymentPassword);

        /**
         * Keyed by orderNo, unlike AuctionOrderDetailContract.Model.payResult, which takes an
         * orderId.
         */
        Observable<BaseResponse<PayResult>> payResult(String orderNo);
    }
}
