/*
 * Places a recharge order and queries a payment result by order number, reporting each to the
 * screen. userRecharge sends the pay type and amount and gets PayInfo back; payStatusResult sends
 * an order number and gets PayResult back. Both go through the model with loading shown, deliver
 * on the main thread and end with the view's lifecycle. onDestroy clears the injected fields.
 */
package com.obvodor.app.mine.mvp.presenter;

import android.app.Application;

import com.obvodor.app.auction.mvp.model.entity.PayInfo;
import com.obvodor.app.auction.mvp.model.entity.PayResult;
import com.obvodor.app.mine.mvp.contract.RechargeContract;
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
 * Requests of the Recharge screen; each result goes back through the view.
 */
@ActivityScope
public class RechargePresenter extends BasePresenter<RechargeContract.Model, RechargeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public RechargePresenter(RechargeContract.Model model, RechargeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 充值下单
     */
    public void userRecharge(int payType, String money) {
        // money stays a string all the way to the model, so its format is whatever the caller
        // passed. payType is passed as is.
        mModel.userRecharge(payType, money)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<PayInfo>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<PayInfo> data) {
                        // Every outcome ends in exactly one view call. Code 0 gives
                        // userRechargeSuc with the PayInfo, another code toasts and gives
                        // userRechargeFail, and an error gives userRechargeFail after base
                        // handling.
                        if (data.getCode() == 0) {
                            mRootView.userRechargeSuc(data.getData());
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            mRootView.userRechargeFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.userRechargeFail();
                    }
                });
    }

    /**
     * 支付结果查询
     */
    public void payStatusResult(String orderNo) {
        // Each call makes one query and does not repeat on its own.
        mModel.payStatusResult(orderNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<PayResult>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<PayResult> data) {
                        // Code 0 hands the PayResult to payResultSuccess. A non-zero code toasts
                        // and calls payResultFail, and a thrown error calls payResultFail after
                        // base handling.
                        if (data.getCode() == 0) {
                            mRootView.payResultSuccess(data.getData());
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            mRootView.payResultFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.payResultFail();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared after the base teardown so no injected reference outlives the
        // screen.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
