/*
 * Contract for the single-item screen. The model fetches one Information by id, posts a comment or
 * reply, and toggles a like, each returning an Observable. The view gets a success and a failure
 * callback for each action.
 */
package com.obvodor.app.information.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.information.mvp.model.entity.Information;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface InformationDetailContract {
    interface View extends USBaseIView {
        /**
         * Receives the unwrapped Information for display.
         */
        void getInformationDetailSuccess(Information informationDetail);

        void getInformationDetailFail();

        void commentSuccess();

        /**
         * Comment and like failures carry a message string, while a detail failure carries
         * nothing.
         */
        void commentFail(String message);

        void likeSuccess();

        void likeFail(String message);
    }

    interface Model extends IModel {
        //获取资讯详情
        Observable< BaseResponse<Information> > getInformationDetail(String id);
        //评论or回复
        Observable< BaseResponse > comment(String id, String replyId, String comment);
        //点赞
        Observable< BaseResponse > like(String id, boolean status);
    }
}
