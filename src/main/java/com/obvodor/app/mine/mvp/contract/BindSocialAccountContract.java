/*
 * MVP contract for linking and unlinking third-party accounts, including an Alipay sign and login
 * flow. The Model lists linked accounts, binds or unbinds one, and requests an Alipay sign entity.
 * The View receives each result, with an int type passed back for the bind, unbind and Alipay
 * login outcomes.
 */
package com.obvodor.app.mine.mvp.contract;

import android.app.Activity;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.login.mvp.model.entity.AliPaySignEntity;
import com.obvodor.app.login.mvp.model.entity.AuthResult;
import com.obvodor.app.mine.mvp.model.entity.UserAccountsEntity;
import com.obvodor.app.mine.mvp.model.entity.UserSocialEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * {@link BindSocialAccountContract}
 * <p>
 * 绑定第三方账号
 */
public interface BindSocialAccountContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {

        void getUserSocial(List<UserSocialEntity> entity);

        void bindSocialSuc(int type);

        void unBindSocialSuc(int type);

        void alipaySignSuccess(AliPaySignEntity aliPaySignEntity);

        void aliPayLoginComplete(AuthResult authResult, int type);

        /**
         * Hands callers the hosting Activity, for steps that need a real Activity rather than the
         * view interface.
         */
        Activity getActivity();


    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，是否是缓存数据，还是服务器
    interface Model extends IModel {

        /**
         * Emits a UserAccountsEntity, while the View's getUserSocial takes a List of
         * UserSocialEntity, so a conversion has to sit between the two.
         */
        Observable<BaseResponse<UserAccountsEntity>> getUserSocial();

        Observable<BaseResponse> bindSocial(String accessToken, int authType, String authNo, String authName, String authImg, int IdCardType, String IdCardNo);

        /**
         * Takes the auth type as a String, whereas bindSocial takes it as an int.
         */
        Observable<BaseResponse> unBindSocial(String authType);

        Observable<BaseResponse<AliPaySignEntity>> alipaySign(String targetId);

    }
}
