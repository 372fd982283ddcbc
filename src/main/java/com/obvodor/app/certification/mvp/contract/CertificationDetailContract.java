/*
 * Contract for the verification detail and under-review screen. The Model fetches the phone's
 * record as a wrapped response, and the View is handed the record itself.
 */
package com.obvodor.app.certification.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.certification.mvp.model.entity.RealNameAutnentication;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ================================================
 * 实名认证详情， 认证审核中
 *
 * ================================================
 */
public interface CertificationDetailContract {
    //对于经常使用的关于UI的方法可以定义到BaseIView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Takes the unwrapped entity, so the caller decides what a null data field means before
         * calling.
         */
        void getUserVerify(RealNameAutnentication data);
    }

    //封装了网络请求或数据库操作，必要可以封装一些逻辑处理（当然逻辑处理可以放在Presenter中）
    interface Model extends IModel {
        /**
         * The observable is returned unsubscribed, so the caller picks the threads and handles
         * error codes.
         */
        Observable<BaseResponse<RealNameAutnentication>> getUserVerify(String phone);
    }
}
