/*
 * Pairs the model call and the view callbacks for loading information types. The model returns an
 * Observable of a wrapped list, and the view receives either a plain list or a failure notice that
 * carries no details.
 */
package com.obvodor.app.information.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.entity.ListWrap;
import com.obvodor.app.information.mvp.model.entity.InformationType;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface AllInformationContract {
    interface View extends USBaseIView {

        /**
         * Takes the type list itself rather than the BaseResponse or ListWrap wrappers the model
         * returns.
         */
        void getInformationTypeSuc(List<InformationType> list);

        void getInformationTypeFail();
    }

    interface Model extends IModel {
        //获取资讯类型列表
        Observable<BaseResponse<ListWrap<InformationType>>> getInformationType();
    }
}
