/*
 * Drives the phone check for the payment password in two steps. First an SMS code is requested;
 * then the phone and code are checked, and the resulting entity goes to the view. Both calls go
 * through the model, show loading while running, call back on the main thread and end with the
 * view's lifecycle. onDestroy clears the injected fields.
 */
package com.obvodor.app.mine.mvp.presenter;

import android.app.Application;

import com.obvodor.app.mine.mvp.contract.PayPasswordPhoneContract;
import com.obvodor.app.mine.mvp.model.entity.CheckCodeEntity;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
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
 * Requests of the PayPasswordPhone screen; each result goes back through the view.
 */
@ActivityScope
public class PayPasswordPhonePresenter extends BasePresenter<PayPasswordPhoneContract.Model, PayPasswordPhoneContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PayPasswordPhonePresenter(PayPasswordPhoneContract.Model model, PayPasswordPhoneContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 发短信验证码; the screen runs its own countdown, so success needs no view call.
     */
    public void passwordSendSms() {
        // The request takes no arguments, so the number the code goes to is not chosen in this
        // method. Because the later subscribeOn(mainThread) governs the subscription, showLoading
        // runs on the main thread before the io request starts.
        mModel.passwordSendSms()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        // A server code other than 0 only toasts its message, and errors go to the
                        // base handling alone. The view is never told of a failed send from here.
                        if (data.getCode() == 0) {
                            // the code is on its way
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 先验证验证码
     */
    public void passwordCheckCode(String phone, String code) {
        // Unlike passwordSendSms, this call needs the phone. The CheckCodeEntity from a code 0
        // response is passed to the view without further checks.
        mModel.passwordCheckCode(phone, code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<CheckCodeEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<CheckCodeEntity> data) {
                        if (data.getCode() == 0) {
                            mRootView.passwordCheckCodeSuc(data.getData());
                        } else {
                            // On a non-zero code the toast is the only feedback; this path has no
                            // fail call to the view.
                            ToasCustUtils.showText(data.getMsg(), 3);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
