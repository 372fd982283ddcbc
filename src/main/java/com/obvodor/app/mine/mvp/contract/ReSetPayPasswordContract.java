/*
 * MVP contract for the forgotten payment password flow. The Model checks a password and emits a
 * CheckCodeEntity, which the View receives on success, or else a bare failure callback.
 */
package com.obvodor.app.mine.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.mine.mvp.model.entity.CheckCodeEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ================================================
 * {@link ReSetPayPasswordContract}
 * <p>
 * 忘记支付密码
 */
public interface ReSetPayPasswordContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {

        void checkPayPasswordSuc(CheckCodeEntity entity);

        /**
         * Takes no arguments, so any error detail stays with the caller.
         */
        void checkPayPasswordFail();

    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，是否是缓存数据，还是服务器
    interface Model extends IModel {

        Observable<BaseResponse<CheckCodeEntity>> checkPayPassword(String password);

    }
}
