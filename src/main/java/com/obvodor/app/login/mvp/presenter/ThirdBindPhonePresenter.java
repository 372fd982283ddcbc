/*
 * Presenter for the phone-binding screen reached after a third-party sign-in: it asks the model to
 * send a verification code and maps the reply onto the view. The request runs on an IO thread
 * while the loading indicator is shown and hidden on the main thread, and the subscription ends
 * with the view's lifecycle. Injected helpers are released in onDestroy.
 */
package com.obvodor.app.login.mvp.presenter;

import android.app.Application;

import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.login.mvp.contract.ThirdBindPhoneContract;
import com.obvodor.app.login.mvp.model.entity.CodeEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Activity-scoped presenter for binding a phone after a third-party sign-in: sends the code, the
 * code screen does the binding.
 */
@ActivityScope
public class ThirdBindPhonePresenter extends BasePresenter<ThirdBindPhoneContract.Model, ThirdBindPhoneContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ThirdBindPhonePresenter(ThirdBindPhoneContract.Model model, ThirdBindPhoneContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 发送验证码
     *
     * @param mobile
     * @param type
     */
    public void sendVerifiCode(String mobile, int type) {
        // The first subscribeOn puts the request on IO; the later one makes doOnSubscribe, and so
        // showLoading, run on the main thread. doFinally hides the loading on success, error or
        // disposal alike.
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
                        // Code 200089: a code was already sent; the data tells the seconds left.
                        switch (value.getCode()) {
                            case 0:
                                // A fresh send passes 0 as the seconds argument.
                                mRootView.sendVerifiCodeSuc(0);
                                break;
                            case Api.CODE_SUCCESS_200089:
                                // Null data yields 0 instead of a NullPointerException; with a
                                // data time of 42 the view gets 42.
                                mRootView.sendVerifiCodeSuc(value.getData() != null ? value.getData().getTime() : 0);
                                break;
                            default:
                                // Other codes only show the server message; the view gets no
                                // failure call, only the hideLoading from doFinally.
                                ToasCustUtils.showText(value.getMsg(), 3);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Stream errors go to the base handling first, then the view is told the
                        // send failed.
                        mRootView.sendVerifiCodeFailure();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup; sendVerifiCode must not be called once the presenter is
        // destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
