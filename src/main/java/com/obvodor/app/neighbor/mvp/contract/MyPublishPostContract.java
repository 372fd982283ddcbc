/*
 * Declares a user's profile-style page: getHomeBaseData loads a HomeBaseData for a user id, and
 * updateFollow toggles following that user. The View builds on USBaseIView.
 */
package com.obvodor.app.neighbor.mvp.contract;

import com.obvodor.app.app.base.USBaseIView;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.neighbor.mvp.model.entity.HomeBaseData;
import com.obvodor.app.neighbor.mvp.model.entity.UpdateFollowEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface MyPublishPostContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends USBaseIView {
        void getHomeBaseDataSuc(HomeBaseData homeBaseData);
        /**
         * Unlike FansListContract's callback, this one takes no list position, only the result and
         * the user id.
         */
        void updateFollowSuc(UpdateFollowEntity result, String userId);
        /**
         * A separate callback for ending the refresh state, distinct from the data callbacks.
         */
        void hideRefresh();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<HomeBaseData>> getHomeBaseData(String userId);
        Observable<BaseResponse<UpdateFollowEntity>> updateFollow(boolean isFollow, String userId);
    }
}
