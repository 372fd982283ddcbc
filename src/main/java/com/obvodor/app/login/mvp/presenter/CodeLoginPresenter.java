/*
 * Drives the SMS code login screen: it requests a verification code through the model and passes
 * login requests to UserManager.INSTANCE, either by code or by binding a phone to another login
 * method. Each call reports back through mRootView; a response code of 0 means success and any
 * other code shows the server message as a toast. The error handler, application, image loader and
 * app manager arrive by field injection after construction and are cleared in onDestroy. The
 * request methods therefore depend on being called between those two points.
 */
package com.obvodor.app.login.mvp.presenter;

import android.app.Application;

import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.login.mvp.contract.CodeLoginContract;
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

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CodeLoginPresenter extends BasePresenter<CodeLoginContract.Model, CodeLoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;


    @Inject
    public CodeLoginPresenter(CodeLoginContract.Model model, CodeLoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 发送验证码
     *
     * @param mobile
     * @param type
     */
    public void sendVerifiCode(String mobile, int type) {
        // Subscription travels upward through the chain, so the second subscribeOn runs
        // doOnSubscribe on the main thread to show loading, while the first subscribeOn moves the
        // request itself onto the io scheduler. Results are then delivered on the main thread.
        // hideLoading runs on completion, on error or on disposal, and the lifecycle binding stops
        // delivery once the view's lifecycle ends.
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
                        // A nonzero code still reads getData().getTime() when data is present.
                        if (value.getCode() != 0) {
                            if (value.getData() != null) {
                                mRootView.getCodeRepeat(value.getData().getTime());
                            }
                            // Shown for every nonzero code, after any repeat notice sent to the
                            // view.
                            ToasCustUtils.showText(value.getMsg(), 3);
                        } else {
                            if (value.getData() == null) {
                                // A success without data reports 0 to the view; data carrying a
                                // time of 60 would report 60 instead.
                                mRootView.sendVerifiCodeSuc(0);
                            } else {
                                mRootView.sendVerifiCodeSuc(value.getData().getTime());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Transport or parsing errors go to the shared error handler through super
                        // first, and then the view is told that sending failed.
                        mRootView.sendVerifiCodeFailure();
                    }
                });
    }


    /**
     * 短信验证码登录
     *
     * @param mobile
     * @param code
     */
    public void getLoginSms(String mobile, String code) {
        // UserManager.INSTANCE performs the request with the activity and view. This subscriber
        // only reacts to a nonzero code; a code of 0 does nothing here.
        UserManager.INSTANCE.getLoginSms(mRootView.getActivity(), mRootView, mobile, code, new InterceptErrorHandleSubscriber<BaseResponse<LoginEntity>>(mErrorHandler) {
            @Override
            public void onNextIntercept(BaseResponse<LoginEntity> value) {
                if (value.getCode() != 0) {
                    mRootView.codeLoginFailure();
                    ToasCustUtils.showText(value.getMsg(), 3);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Only the shared error handling runs; unlike a nonzero response code, this path
                // does not call codeLoginFailure.
                super.onError(t);
            }
        });
    }


    /**
     * 其他登录方式绑定手机号登录
     */
    public void loginThirdBindPhone(String mobile, String verifyCode, String openId, String nickName,
                                    int sex, String imgHead, String unionId, String invitedUserCode,
                                    int authType, String authToken) {
        // Handled the same way as getLoginSms, but the phone and verification code are sent
        // together with the other platform's identity, profile and auth fields.
        UserManager.INSTANCE.loginThirdBindPhone(mRootView.getActivity(), mRootView, mobile, verifyCode, openId, nickName, sex, imgHead, unionId, invitedUserCode, authType, authToken, new InterceptErrorHandleSubscriber<BaseResponse<LoginEntity>>(mErrorHandler) {
            @Override
            public void onNextIntercept(BaseResponse<LoginEntity> value) {
                if (value.getCode() != 0) {
                    mRootView.codeLoginFailure();
                    ToasCustUtils.showText(value.getMsg(), 3);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the base cleanup; a request started afterwards would
        // build its subscriber with a null error handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
