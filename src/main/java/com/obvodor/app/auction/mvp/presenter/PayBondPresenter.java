/*
 * Backs the deposit payment screen: loading the user's delivery addresses, paying the deposit and
 * checking the payment result. All three run on io and report on the main thread, bound to the
 * view's lifecycle. Only the two payment calls show a loading indicator. Every call has a success
 * and a failure callback. A non-zero code or a transport error gives the failure callback, and
 * only the payment calls toast the server message.
 */
package com.obvodor.app.auction.mvp.presenter;

import android.app.Application;

import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.auction.mvp.contract.PayBondContract;
import com.obvodor.app.address.mvp.model.entity.AddressList;
import com.obvodor.app.auction.mvp.model.entity.PayInfo;
import com.obvodor.app.auction.mvp.model.entity.PayResult;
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
 * 缴纳保证金: the user's addresses, paying the deposit and its result.
 */
@ActivityScope
public class PayBondPresenter extends BasePresenter<PayBondContract.Model, PayBondContract.View> {
    /**
     * Injected after construction; each subscriber gets this handler at the moment its request
     * starts.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PayBondPresenter(PayBondContract.Model model, PayBondContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 收货地址列表
     */
    public void getAddressList() {
        // No loading indicator and no arguments; the model chooses whose addresses are loaded.
        mModel.getAddressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<AddressList>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<AddressList> value) {
                        if (value.getCode() == 0) {
                            // The address list is passed on as received, possibly null.
                            mRootView.getAddressListSuc(value.getData());
                        } else {
                            // A refused address lookup shows no toast; the view learns of it only
                            // through getAddressListFail.
                            mRootView.getAddressListFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getAddressListFail();
                    }
                });
    }

    /**
     * 拍卖保证金支付
     */
    public void payBond(String bondIds, String paymentPassword, int type, String addressId) {
        // bondIds, paymentPassword, type and addressId all go to the model unchanged; nothing here
        // checks them.
        mModel.payBond(bondIds, paymentPassword, type, addressId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<PayInfo>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<PayInfo> value) {
                        if (value.getCode() == 0) {
                            // PayInfo is handed over unchanged, and the view decides how to
                            // continue the payment.
                            mRootView.payBondSuccess(value.getData());
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                            // A refused payment both shows the server message and calls
                            // payBondFail, so the view can reset its payment state.
                            mRootView.payBondFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A transport error also ends in payBondFail, so the view has one failure
                        // path.
                        mRootView.payBondFail();
                    }
                });
    }

    /**
     * 支付结果
     */
    public void payResult(String orderNo) {
        // Uses the same loading and thread pattern as payBond, keyed by an order number.
        mModel.payResult(orderNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<PayResult>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<PayResult> value) {
                        if (value.getCode() == 0) {
                            // The PayResult is passed as received. A non-zero code or a transport
                            // error leads to payResultFail instead.
                            mRootView.payResultSuccess(value.getData());
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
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
        // Cleared after super.onDestroy so the presenter keeps no injected helpers after its
        // screen goes away.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
