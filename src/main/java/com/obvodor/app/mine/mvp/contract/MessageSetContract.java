/*
 * MVP contract for notification settings. The Model reads the current push state and writes back
 * three boolean switches, and the View receives the read entity or, after an update, an int flag.
 */
package com.obvodor.app.mine.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.mine.mvp.model.entity.PushStateEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ================================================
 * {@link MessageSetContract}
 * <p>
 * 消息设置
 */
public interface MessageSetContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {

        void getPushStateSuc(PushStateEntity entity);

        void updatePushStateSuc(int flag);

    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，是否是缓存数据，还是服务器
    interface Model extends IModel {

        Observable<BaseResponse<PushStateEntity>> getPushState();

        /**
         * Each update sends all three switches together, so the caller passes current values for
         * any switch it does not change.
         */
        Observable<BaseResponse> updatePushState(boolean shake, boolean vioce,boolean isAuction);

    }
}
