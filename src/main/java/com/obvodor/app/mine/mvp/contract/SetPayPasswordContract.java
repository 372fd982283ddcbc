/*
 * MVP contract for the payment password. The Model sets a password with a confirmation, or resets
 * one with a confirmation and an SMS id, and the View gets success or failure for each.
 */
package com.obvodor.app.mine.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ================================================
 * {@link SetPayPasswordContract}
 *
 * 设置/修改支付密码
 */
public interface SetPayPasswordContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {
         void resetPayPasswordSuc();

         void resetPayPasswordFail();

         /**
          * Spelled with a double t, unlike setPaymentPasswordFail, so implementers must match this
          * exact name.
          */
         void setPaymenttPasswordSuc();

         void setPaymentPasswordFail();

    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，是否是缓存数据，还是服务器
    interface Model extends IModel {

        Observable<BaseResponse> resetPayPassword(String password, String confirmPassword, String smsId);

        Observable<BaseResponse> setPaymentPassword(String password,String confirmPassword);

    }
}
