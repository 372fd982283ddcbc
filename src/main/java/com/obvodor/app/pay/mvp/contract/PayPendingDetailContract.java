/*
 * Declares what the pending-bill detail screen exchanges: the model returns Observables of
 * BaseResponse<BillEntity> for fetching a bill and changing its period count, and the view learns
 * the detail result through a success callback with the full response or a failure callback with a
 * message.
 */
package com.obvodor.app.pay.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.pay.mvp.model.entity.BillEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface PayPendingDetailContract {
    interface View extends IView {
        /**
         * 账单详情成功回调
         */
        void payBillDetailSuc(BaseResponse<BillEntity> response);

        /**
         * 账单详情失败回调
         */
        void payBillDetailFail(String msg);

    }

    interface Model extends IModel {
        /**
         * 账单详情
         */
        Observable<BaseResponse<BillEntity>> payBillDetail(String billId, int type);

        /**
         *  修改采暖期数
         */
        Observable<BaseResponse<BillEntity>> updatePeriod(String bill_id, String period_num );

    }
}
