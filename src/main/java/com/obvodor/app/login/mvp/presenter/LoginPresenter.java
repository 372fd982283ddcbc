/*
 * Drives the main login screen: sending verification codes, logging in through another platform's
 * account, and Alipay authorisation. Platform login starts in platAuthorize, and its ShareSDK
 * result comes back through mPlatformActionListener to the view as thirdLoginComplete. For Alipay
 * login, alipaySign fetches a sign, then platAuthorizeAliPay runs AuthTask on a new thread and
 * posts the result to mHandler, which checks the status fields and hands a success to the view.
 * Injected helpers are cleared in onDestroy.
 */
package com.obvodor.app.login.mvp.presenter;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.alipay.sdk.app.AuthTask;
import com.obvodor.app.R;
import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.login.mvp.contract.LoginContract;
import com.obvodor.app.login.mvp.model.entity.AliPaySignEntity;
import com.obvodor.app.login.mvp.model.entity.AuthResult;
import com.obvodor.app.login.mvp.model.entity.CodeEntity;
import com.obvodor.app.login.mvp.model.entity.LoginEntity;
import com.obvodor.app.usermanager.UserManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 发送验证码
     *
     * @param mobile
     * @param type
     */
    public void sendVerifiCode(String mobile, int type) {
        // Thread handling matches CodeLoginPresenter.sendVerifiCode: loading is shown on the main
        // thread, the request runs on io, and results arrive on the main thread.
        mModel.sendVerifiCode(mobile, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<CodeEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<CodeEntity> value) {
                        // Code 0 reports 0. Api.CODE_SUCCESS_200089 reports the data's time when
                        // data is present, so a time of 45 gives sendVerifiCodeSuc(45), and 0
                        // otherwise. Any other code only shows the server message.
                        switch (value.getCode()) {
                            case 0:
                                mRootView.sendVerifiCodeSuc(0);
                                break;
                            case Api.CODE_SUCCESS_200089:
                                if (value.getData() != null) {
                                    mRootView.sendVerifiCodeSuc(value.getData().getTime());
                                } else {
                                    mRootView.sendVerifiCodeSuc(0);
                                }
                                break;
                            default:
                                ToasCustUtils.showText(value.getMsg(), 3);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Only network or parsing failures reach the view as
                        // sendVerifiCodeFailure; a nonzero response code never does.
                        mRootView.sendVerifiCodeFailure();
                    }
                });
    }

    /**
     * 第三方登录
     *
     * @param openId
     * @param authToken
     * @param authType
     */
    public void getThirdLoign(String openId, String authToken, int authType) {
        // UserManager.INSTANCE sends the request. Code 0 reports success,
        // Api.CODE_ACCOUNT_NOT_BIND tells the view the account has no binding, and any other code
        // shows the server message.
        UserManager.INSTANCE.loginThird(mRootView.getActivity(), mRootView, openId, authToken, authType, new InterceptErrorHandleSubscriber<BaseResponse<LoginEntity>>(mErrorHandler) {
            @Override
            public void onNextIntercept(BaseResponse<LoginEntity> value) {
                switch (value.getCode()) {
                    case 0:
                        mRootView.thirdLoginSuccess();
                        break;
                    case Api.CODE_ACCOUNT_NOT_BIND:
                        mRootView.thirdLoginUnbind();
                        break;
                    default:
                        ToasCustUtils.showText(value.getMsg(), 3);
                        break;
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * 获取支付宝授权信息
     */
    public void alipaySign(String auth_code){
        // Fetches the sign that platAuthorizeAliPay takes. On code 0 the response data goes to the
        // view unchecked; otherwise only a toast appears.
        mModel.alipaySign(auth_code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<AliPaySignEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<AliPaySignEntity> value) {
                        if (value.getCode() != 0) {
                            ToasCustUtils.showText(value.getMsg(), 3);
                        }else{
                            mRootView.alipaySignSuccess(value.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 调起第三方授权页面
     *
     * @param platformName
     */
    public void platAuthorize(String platformName) {
        // Any valid earlier authorisation is removed before showUser triggers the request. The
        // listener is set beforehand so that the outcome reaches mPlatformActionListener.
        Platform platform = ShareSDK.getPlatform(platformName);
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.setPlatformActionListener(mPlatformActionListener);
        platform.SSOSetting(false);  //设置false表示使用SSO授权方式
        platform.showUser(null);
    }

    /**
     * Forwards each ShareSDK callback to a private method; each of those methods acts only when
     * action is 8 and ignores other actions.
     */
    private PlatformActionListener mPlatformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            platformActionComplete(platform, action, hashMap);
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            platformActionError(platform, action, throwable);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            platformActionCancel(platform, action);
        }
    };

    /**
     * 平台操作完成
     *
     * @param platform
     * @param action
     * @param hashMap
     */
    private void platformActionComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // Other action values are ignored, so only this action reaches the view.
        if (action == 8) {
            ThirdLoginComplete(platform, action);
        }
    }

    /**
     * 平台操作失败
     *
     * @param platform
     * @param action
     * @param throwable
     */
    private void platformActionError(Platform platform, int action, Throwable throwable) {
        if (action == 8) {
            // The text is read through the view's activity, so the view must still have one when
            // the callback arrives.
            ToasCustUtils.showText(mRootView.getActivity().getResources().getString(R.string.auth_error), 3);
        }
    }

    /**
     * 平台操作取消
     *
     * @param platform
     * @param action
     */
    private void platformActionCancel(Platform platform, int action) {
        if (action == 8) {
            ToasCustUtils.showText(mRootView.getActivity().getResources().getString(R.string.auth_cancel), 3);
        }
    }

    /**
     * 第三方授权登录成功
     */
    private void ThirdLoginComplete(Platform platform, int action) {
        // Passes the platform object on unchanged; reading the user's details from it is left to
        // the view.
        mRootView.thirdLoginComplete(platform);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    //支付宝授权登录
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // Handler() binds to the looper of the thread that creates the presenter, so messages
            // posted from the auth thread are handled there. Only what 3 is acted on, which
            // matches the message that platAuthorizeAliPay posts.
            switch (msg.what) {
                case 3: {
                    // The unchecked cast relies on platAuthorizeAliPay putting the map returned by
                    // authV2 into msg.obj.
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // resultStatus 为9000且resultCode 为200 表示授权成功
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        mRootView.aliPayLoginComplete(authResult);


                    } else {
                        // 其他状态值则为授权失败
                        ToasCustUtils.showText("授权失败", 3);
                    }
                    break;
                }
            }
        }
    };

    /**
     * Builds the auth request string with the sign appended and runs AuthTask on a new thread,
     * because authV2 blocks until the user finishes. The result map travels back through mHandler
     * as message what 3.
     */
    public void platAuthorizeAliPay(String sign) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // The sign from alipaySign is inserted unchanged near the end of this string.
                String authInfo = "apiname=com.alipay.account.auth&app_id=YOUR_ALIPAY_APP_ID&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=YOUR_ALIPAY_PID&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id=20141225xxxx&sign="+sign+"&sign_type=RSA2";
                AuthTask authTask = new AuthTask(mRootView.getActivity());
                Map<String, String> result = authTask.authV2(authInfo, true);
                // The what value 3 is the only link to mHandler's case, so the number here and the
                // number in handleMessage must stay equal.
                Message msg = new Message();
                msg.what = 3;
                msg.obj = result;
                // sendMessage moves handling off the auth thread onto mHandler's thread, where the
                // view is touched.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }
}
