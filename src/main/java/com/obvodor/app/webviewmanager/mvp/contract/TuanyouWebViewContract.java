/*
 * Pairs a Model that fetches a secret code as an RxJava Observable of TuanyouResponse with a View
 * that receives the successful response.
 */
package com.obvodor.app.webviewmanager.mvp.contract;

import com.obvodor.app.webviewmanager.mvp.model.entity.TuanyouResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ================================================
 * 该类是用来编写TuanyouWebViewActivity页面的接口
 * 可以很方便的理清页面所要实现的动作, 方便查看与后期维护
 * ================================================
 */
public interface TuanyouWebViewContract {
    interface View extends IView {
        /**
         * Success callback only; the contract declares no failure method.
         */
        void getSecretCodeSus(TuanyouResponse response);

    }

    interface Model extends IModel {
        Observable<TuanyouResponse> getSecretCode();
    }
}
