/*
 * Declares the payment-record list contract: the model fetches one page of records by page number
 * and page size as an Observable of BaseResponse<BillListEntity>.
 */
package com.obvodor.app.pay.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.pay.mvp.model.entity.BillListEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface PayRecordListContract {

    /**
     * Adds no methods beyond those of USBaseIView.
     */
    interface View extends USBaseIView {
    }

    interface Model extends IModel {
        /**
         * 缴费记录列表
         */
        Observable<BaseResponse<BillListEntity>> recordList(int page, int limit);
    }
}
