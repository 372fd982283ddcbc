/*
 * Contract for the splash screen: a View that is told about screen data and whether an info update
 * succeeded, and a Model that declares nothing beyond IModel.
 */
package com.obvodor.app.login.mvp.contract;

import android.app.Activity;

import com.obvodor.app.index.mvp.model.entity.ScreenEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SplashContract {

    interface View extends IView {
        Activity getActivity();
        void obtainScreenSuc(ScreenEntity screenEntity);
        void updateInfoSuc();
        void updateInfoFail();
    }


    interface Model extends IModel {
    }
}
