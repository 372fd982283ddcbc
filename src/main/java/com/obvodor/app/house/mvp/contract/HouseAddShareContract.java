/*
 * MVP contract in which the Model submits a person's binding to a house as an RxJava Observable,
 * and the View gets callbacks for that success and for loaded real-name verification data.
 */
package com.obvodor.app.house.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.certification.mvp.model.entity.RealNameAutnentication;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface HouseAddShareContract {
    interface View extends IView{
        void addShareSuc();
        void getUserVerifySuc(RealNameAutnentication data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,如：是否使用缓存
    interface Model extends IModel {
        /**
         * The tenancy end time comes before the start time in this parameter list, so callers must
         * pass them in that order.
         */
        Observable<BaseResponse> addShare(String bindType, String orgId, String houseId, String phoneNum, String sex, String serviceId, String tanancyEndtime, String tanancyStartime, String userName);
    }
}
