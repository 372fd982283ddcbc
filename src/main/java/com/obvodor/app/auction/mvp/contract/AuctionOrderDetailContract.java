/*
 * Declares the MVP pair for one auction order: every Model call is keyed by the order id, and the
 * View has a success callback for each call plus fail callbacks for the two payment steps.
 */
package com.obvodor.app.auction.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.auction.mvp.model.entity.AuctionOrderDetail;
import com.obvodor.app.auction.mvp.model.entity.PayInfo;
import com.obvodor.app.auction.mvp.model.entity.PayResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface AuctionOrderDetailContract {

    interface View extends IView {

        void getAuctionOrderDetailSuccess(AuctionOrderDetail detail);

        void signedInSuccess();

        void payGoodsSuccess(PayInfo payInfo);

        void payGoodsFail();

        void payResultSuccess(PayResult payResult);

        void payResultFail();
    }

    interface Model extends IModel {

        Observable<BaseResponse<AuctionOrderDetail>> getAuctionOrderDetail(String orderId);

        Observable<BaseResponse> signedIn(String orderId);

        Observable<BaseResponse<PayInfo>> payGoods(String orderId, String addressId, int payType, String paymentPassword);

        /**
         * Takes the same orderId as payGoods, so a payment's status is looked up by order rather
         * than by anything in PayInfo.
         */
        Observable<BaseResponse<PayResult>> payResult(String orderId);
    }
}
