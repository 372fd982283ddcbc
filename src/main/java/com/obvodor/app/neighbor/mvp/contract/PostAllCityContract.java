/*
 * Declares a banner query for the all-city post page: queryBanner takes a type and a channel list
 * and emits a list of NeighborBannerEntity, the list the View's queryBannerSuc receives.
 */
package com.obvodor.app.neighbor.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborBannerEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface PostAllCityContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {
        void queryBannerFail();
        void queryBannerSuc(List<NeighborBannerEntity> bannerList);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * The channel filter is a list of integers, so several channels can be asked for in one
         * call; the result is a List rather than a single entity.
         */
        Observable<BaseResponse<List<NeighborBannerEntity>>> queryBanner(int type, List<Integer> channel);
    }
}
