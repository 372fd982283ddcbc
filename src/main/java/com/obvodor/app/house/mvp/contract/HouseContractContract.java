/*
 * MVP contract for a paged list of HouseContract records: the View inherits refresh and load-more
 * handling from USRefreshLoadMoreBaseIView, the Model fetches pages and acts on single contracts
 * by id, and success callbacks report back.
 */
package com.obvodor.app.house.mvp.contract;

import com.obvodor.app.app.base.USRefreshLoadMoreBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.entity.RecordsWrap;
import com.obvodor.app.house.mvp.model.entity.HouseContract;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface HouseContractContract {
    interface View extends USRefreshLoadMoreBaseIView<HouseContract> {
        void deleteContractSuccess(int position);
        void refuseContractSuccess(int position);
        void getPreViewUrlSuccess(BaseResponse info);
    }
    interface Model extends IModel {
        /**
         * Takes a page number and a page size (rows), and wraps the returned records in
         * RecordsWrap.
         */
        Observable<BaseResponse<RecordsWrap<HouseContract>>> getHouseContract(int page, int rows);
        Observable<BaseResponse> deleteContract(String contractId);
        Observable<BaseResponse> refuseContract(String contractId);
        Observable<BaseResponse> getPreViewUrl(String contractId);
    }
}
