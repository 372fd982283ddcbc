/*
 * Contract for the code-login screen that pairs a View, which is told how code sending, resend
 * waiting, binding and login turned out, with a Model that asks the server to send a verification
 * code.
 */
package com.obvodor.app.login.mvp.contract;

import android.app.Activity;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.login.mvp.model.entity.CodeEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CodeLoginContract {

    interface View extends IView {

        Activity getActivity();
        void sendVerifiCodeSuc(int type);
        void sendVerifiCodeFailure();
        /**
         * seconds is a wait time in seconds passed to the view.
         */
        void getCodeRepeat(int seconds);
        void thirdBindPhoneFailure();
        void codeLoginFailure();
    }


    interface Model extends IModel {

        /**
         * Returns the server reply wrapped in an Observable. The mobile and purpose values travel
         * as request fields, as CodeLoginModel shows.
         */
        Observable<BaseResponse<CodeEntity>> sendVerifiCode(String mobile, int purpose);
    }
}
