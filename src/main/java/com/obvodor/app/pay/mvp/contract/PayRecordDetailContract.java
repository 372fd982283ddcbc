/*
 * Declares the record-detail contract: the model fetches one bill as an Observable of
 * BaseResponse<BillEntity>, while the view's success callback takes a bare BillEntity, so the
 * response is unwrapped before it reaches the view.
 */
package com.obvodor.app.pay.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.pay.mvp.model.entity.BillEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface PayRecordDetailContract {
    interface View extends USBaseIView {
        /**
         * 账单详情成功回调
         */
        void payBillDetailSuc(BillEntity vo);
    }

    interface Model extends IModel {
        /**
         * 账单详情
         */
        Observable<BaseResponse<BillEntity>> payBillDetail(String billId);
    }
}
