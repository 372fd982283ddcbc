/*
 * Sends the two pay-password requests of its screen and reports each outcome to the view. One
 * resets the password using the original password and a temporary signature. The other sets a new
 * password together with its confirmation. Both use the same chain: the model's request runs on an
 * IO thread, loading is shown before it starts and hidden however it ends, results come back on
 * the main thread, and the subscription is tied to the view's lifecycle. A code of 0 counts as
 * success. Any other code shows the server message and calls the view's fail method, and so does a
 * thrown error.
 */
package com.obvodor.app.mine.mvp.presenter;

import android.app.Application;

import com.obvodor.app.mine.mvp.contract.SetPayPasswordContract;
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
 * Requests of the SetPayPassword screen; each result goes back through the view.
 */
@ActivityScope
public class SetPayPasswordPresenter extends BasePresenter<SetPayPasswordContract.Model, SetPayPasswordContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SetPayPasswordPresenter(SetPayPasswordContract.Model model, SetPayPasswordContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 重置支付密码
     */
    public void resetPayPassword(String password, String originalPassword, String tempSign) {
        // The first subscribeOn decides that the request runs on an IO thread. The later
        // subscribeOn(mainThread) only moves doOnSubscribe, so showLoading runs on the main
        // thread.
        mModel.resetPayPassword(password, originalPassword, tempSign)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        if (data.getCode() == 0) {
                            mRootView.resetPayPasswordSuc();
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            mRootView.resetPayPasswordFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber handles the error first. The view then hears of the
                        // failure just as it does for a non-zero code.
                        super.onError(t);
                        mRootView.resetPayPasswordFail();
                    }
                });
    }

    /**
     * 设置支付密码
     */
    public void setPaymentPassword(String password, String passwordAgain) {
        // Uses the same threading, loading and lifecycle chain as resetPayPassword; only the
        // request and the view callbacks differ.
        mModel.setPaymentPassword(password, passwordAgain)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        if (data.getCode() == 0) {
                            mRootView.setPaymenttPasswordSuc();
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            mRootView.setPaymentPasswordFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.setPaymentPasswordFail();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base cleanup, so nothing is held once the
        // activity scope ends.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
