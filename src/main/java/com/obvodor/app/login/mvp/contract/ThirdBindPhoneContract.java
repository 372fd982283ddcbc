/*
 * Contract for the phone-binding screen: its View learns whether sending a verification code
 * worked, and its Model asks the server for that code.
 */
package com.obvodor.app.login.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.login.mvp.model.entity.CodeEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ThirdBindPhoneContract {

    interface View extends IView {

        /**
         * type is an int passed back to the view on success.
         */
        void sendVerifiCodeSuc(int type);
        void sendVerifiCodeFailure();
    }


    interface Model extends IModel {

        Observable<BaseResponse<CodeEntity>> sendVerifiCode(String mobile, int purpose);
    }
}
