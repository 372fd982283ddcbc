/*
 * View callbacks for getting and checking a verification code; its Model declares no methods of
 * its own.
 */
package com.obvodor.app.house.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface HouseVerifyCodeContract {
    interface View extends IView{
        void getVerifyCodeSuc();
        void checkVerifyCodeSuc();
    }

    interface Model extends IModel {

    }
}
