/*
 * Sets out the MVP contract for the user-test screen. Each Model method returns an RxJava
 * Observable of the app's BaseResponse wrapper. The View has callbacks that take unwrapped
 * results, or just an int type, so a caller subscribes to a Model stream and hands the payload on
 * to the matching View method.
 */
package com.obvodor.app.aboratory.mvp.contract;

import android.app.Activity;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.login.mvp.model.entity.LoginEntity;
import com.obvodor.app.mine.mvp.model.entity.UserAccountsEntity;
import com.obvodor.app.mine.mvp.model.entity.UserSettingEntity;
import com.obvodor.app.mine.mvp.model.entity.UserSocialEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * 展示 {@link UserTestContract} 的使用方式, 定义 {@link UserTestContract.Model} 和 {@link UserTestContract.View} 的功能, {@link IModel} 只有当该功能需要
 * 使用 {@code Rx} 操作符时, 才让 {@link UserTestContract.Model} 继承, 否则无需继承
 * <p>
 * ================================================
 */
public interface UserTestContract {
    //对于经常使用的关于UI的方法可以定义到AppBaseIView.class 类中,比如 showLoading();
    //不必每个 View 都自己实现一遍,已实现 IView 的 view 无需自己实现方法,以方便外部调用
    interface View extends IView {
        //如果要求 Activity 实现这个接口则定义 Activity 必须实现的方法,或者不定义
        void getUserSocial(List<UserSocialEntity> socials);

        /**
         * This takes an int type rather than a response body, which fits the untyped BaseResponse
         * that bindSocial emits.
         */
        void bindSocialSuc(int type);

        void unBindSocialSuc(int type);

        void getUserSettingSuc(UserSettingEntity data);

        void getUserMessage(LoginEntity loginEntity);

        Activity getActivity();

    }

    interface Model extends IModel {
        /**
         * This emits one UserAccountsEntity, but the View's getUserSocial takes a List of
         * UserSocialEntity, so the result has to be turned into a list before it is handed on.
         */
        Observable<BaseResponse<UserAccountsEntity>> getUserSocial();

        Observable<BaseResponse> bindSocial(String code,
                                            int platformCode,
                                            String userName,
                                            String imageUrl,
                                            String unionId,
                                            int gender,
                                            String state);

        Observable<BaseResponse> unBindSocial(String bindId);

        Observable<BaseResponse<UserSettingEntity>> getUserSetting();

        /**
         * The field to change is named by the filed string, so a misspelt name is not caught at
         * compile time.
         */
        Observable<BaseResponse> updateUserSetting(String filed, String value);

        Observable<BaseResponse> updateUserInfo(String type, String origCode);
    }
}
