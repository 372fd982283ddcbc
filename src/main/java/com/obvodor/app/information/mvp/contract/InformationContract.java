/*
 * Contract for the paged information list. The model fetches one page of Information records by
 * type, page and limit, and sends like toggles. The view extends the refresh and load-more view
 * and adds callbacks for the like result.
 */
package com.obvodor.app.information.mvp.contract;

import com.obvodor.app.app.base.USRefreshLoadMoreBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.entity.RecordsWrap;
import com.obvodor.app.information.mvp.model.entity.Information;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface InformationContract {
    interface View extends USRefreshLoadMoreBaseIView<Information> {

        /**
         * Receives the list position of the item whose like went through, so the view knows which
         * row it concerns.
         */
        void likeSuccess(int position);

        void likeFail(String message);
    }

    interface Model extends IModel {
        //获取行业资讯列表
        Observable< BaseResponse< RecordsWrap<Information> > > getInformationList(int type, int page, int limit);
        //点赞
        Observable< BaseResponse > like(String id, boolean status);
    }
}
