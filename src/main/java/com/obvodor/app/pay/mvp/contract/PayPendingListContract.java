/*
 * Declares the pending-bill list screen's contract: the model pages through pending bills by page
 * and limit, fetches one bill's detail and changes a bill's period count, and the view gets the
 * detail outcome through success or failure callbacks.
 */
package com.obvodor.app.pay.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.pay.mvp.model.entity.BillEntity;
import com.obvodor.app.pay.mvp.model.entity.PendingListEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * 待缴费列表
 */
public interface PayPendingListContract {
    interface View extends USBaseIView {
        /**
         * 账单详情成功回调
         */
        void payBillDetailSuc(BaseResponse<BillEntity> response);

        /**
         * 账单详情失败回调
         */
        void payBillDetailFail(String msg);

    }

    /**
     * Differs from the detail contract: payBillDetail takes no type, and updatePeriod also takes
     * community_id.
     */
    interface Model extends IModel {
        /**
         * 待缴费列表
         */
        Observable<BaseResponse<PendingListEntity>> pendingList(int page, int limit);
        /**
         * 账单详情
         */
        Observable<BaseResponse<BillEntity>> payBillDetail(String billId);

        /**
         *  修改采暖期数
         */
        Observable<BaseResponse<BillEntity>> updatePeriod(String community_id,String bill_id, String period_num );

    }
}
