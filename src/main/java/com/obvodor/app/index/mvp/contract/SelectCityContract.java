/*
 * Declares the city picker's single request and its callback.
 */
package com.obvodor.app.index.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.index.mvp.model.entity.CityEntity;
import com.obvodor.app.index.mvp.model.entity.CityWrap;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface SelectCityContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {

        void getCityListSuc(List<CityEntity> cityEntity);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        /**
         * Returns a CityWrap, while getCityListSuc takes a List of CityEntity, so the caller must
         * pull the list out of the wrapper first.
         */
        Observable<BaseResponse<CityWrap>> getCityList();
    }
}
