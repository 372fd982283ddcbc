/*
 * Loads the stored certification that fills the identity-card recognition form. getUserVerify
 * sends the query for the given phone on an io thread. Results arrive on the main thread, with the
 * loading view shown for the whole request. A response code of 0 hands the record to the view's
 * getUserVerify, and any other code toasts the server message. onDestroy drops the injected
 * references after the base cleanup.
 */
package com.obvodor.app.certification.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.certification.mvp.contract.CertificationDetailContract;
import com.obvodor.app.certification.mvp.model.entity.RealNameAutnentication;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 实名认证--身份证识别: loads the stored certification to fill the form.
 */
@ActivityScope
public class CertificationDetailPresenter extends BasePresenter<CertificationDetailContract.Model, CertificationDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CertificationDetailPresenter(CertificationDetailContract.Model model, CertificationDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 查询实名认证
     */
    public void getUserVerify(String phone) {
        // Request on io; the later subscribeOn(mainThread) governs the doOnSubscribe above it, so
        // showLoading runs on the main thread.
        mModel.getUserVerify(phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<RealNameAutnentication>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<RealNameAutnentication> value) {
                        // Only code 0 forwards the data, passed as it is, possibly null; every
                        // other code shows the message instead.
                        if (value.getCode() == 0) {
                            mRootView.getUserVerify(value.getData());
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected references are nulled, so calls that use them
        // after onDestroy see null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
