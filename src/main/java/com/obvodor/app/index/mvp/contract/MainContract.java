/*
 * Pairs the main screen's unread-message request with its view callback: getUnReadMsg yields a
 * BaseResponse-wrapped UnReadEntity for getUnReadMsgSuc.
 */
package com.obvodor.app.index.mvp.contract;

import android.app.Activity;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.index.mvp.model.entity.UnReadEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MainContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getUnReadMsgSuc(UnReadEntity unReadEntity);

        void hasNoUpdate();

        /**
         * Exposes the hosting Activity to whatever holds this view.
         */
        Activity getActivity();

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<UnReadEntity>> getUnReadMsg();
    }
}
