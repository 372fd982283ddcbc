/*
 * Declares the view and model roles for the complaint list. The model fetches one page of
 * complaints and a check call, and the view receives each result through its own success callback.
 */
package com.obvodor.app.complaint.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.complaint.mvp.model.entity.ComplaintListEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * @desc : 投诉
 */

public interface ComplaintListContract {
    interface View extends USBaseIView {
        /**
         * Receives a count taken from the check call's result.
         */
        void checkAdviceSuc(int total);
        void getComplaintListSuc(ComplaintListEntity complaintListEntity);
    }


    interface Model extends IModel {
        /**
         * page and limit go to the server unchanged in the request body.
         */
        Observable<BaseResponse<ComplaintListEntity>> getComplaintList(int page,int limit);
        Observable<BaseResponse> checkAdvice();
    }
}
