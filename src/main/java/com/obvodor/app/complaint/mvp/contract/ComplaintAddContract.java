/*
 * Declares the view and model roles for adding a complaint. The view needs only the base view
 * methods, while the model uploads a picture and submits the complaint text, URL and type.
 */
package com.obvodor.app.complaint.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * @desc : 投诉建议添加
 */

public interface ComplaintAddContract {
    interface View extends USBaseIView {

    }


    interface Model extends IModel {
        Observable<BaseResponse<UploadPicEntity>> uploadPic(String path);
        /**
         * Returns an untyped BaseResponse, so callers see only the common response fields.
         */
        Observable<BaseResponse> complaintAdd(String adDesc,String adUrl,int adType);
    }
}
