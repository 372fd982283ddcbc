/*
 * Contract for the main login screen that pairs a View with a Model. The View receives
 * verification-code results, third-party login outcomes from a ShareSDK Platform, and Alipay auth
 * and sign results. The Model requests a verification code and an Alipay sign through Observables
 * of server replies.
 */
package com.obvodor.app.login.mvp.contract;

import android.app.Activity;

import cn.sharesdk.framework.Platform;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.login.mvp.model.entity.AliPaySignEntity;
import com.obvodor.app.login.mvp.model.entity.AuthResult;
import com.obvodor.app.login.mvp.model.entity.CodeEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface LoginContract {

    interface View extends IView {

        Activity getActivity();
        void sendVerifiCodeSuc(int purpose);
        void sendVerifiCodeFailure();
        void thirdLoginSuccess();
        void thirdLoginUnbind();
        /**
         * Receives the ShareSDK Platform the third-party login finished on, so the view can read
         * that platform's data.
         */
        void thirdLoginComplete(Platform platform);
        /**
         * Receives the AuthResult of an Alipay authorization.
         */
        void aliPayLoginComplete(AuthResult authResult);
        void alipaySignSuccess(AliPaySignEntity aliPaySignEntity);
    }


    interface Model extends IModel {

        Observable<BaseResponse<CodeEntity>> sendVerifiCode(String mobile, int purpose);

        /**
         * params is one string sent for signing. The server's AliPaySignEntity comes back inside a
         * BaseResponse.
         */
        Observable<BaseResponse<AliPaySignEntity>> alipaySign(String params);
    }
}
