/*
 * Drives the auction order detail screen through four requests: load the order, confirm receipt,
 * pay for the goods and check the payment result. Each request runs on the io scheduler. A loading
 * indicator is shown on the main thread at subscribe time and hidden when the request ends.
 * Results are delivered on the main thread and the subscription is bound to the view's lifecycle.
 * Only payGoods and payResult give the view a failure callback. The other two only show the server
 * message when the code is not 0.
 */
package com.obvodor.app.auction.mvp.presenter;

import android.app.Application;

import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.auction.mvp.contract.AuctionOrderDetailContract;
import com.obvodor.app.auction.mvp.model.entity.AuctionOrderDetail;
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
 * 拍卖订单详情: the order, confirming receipt and paying the goods.
 */
@ActivityScope
public class AuctionOrderDetailPresenter extends BasePresenter<AuctionOrderDetailContract.Model, AuctionOrderDetailContract.View> {
    /**
     * Injected after construction; the handler is handed to each request's subscriber when that
     * request starts.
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
    public AuctionOrderDetailPresenter(AuctionOrderDetailContract.Model model, AuctionOrderDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 拍卖订单详情
     */
    public void getAuctionOrderDetail(String orderId) {
        // The first subscribeOn keeps the model's request on io, while the later
        // subscribeOn(mainThread) decides where doOnSubscribe runs. That puts showLoading on the
        // main thread. Dropping or reordering either call moves the request or the UI call onto
        // the wrong thread.
        mModel.getAuctionOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<AuctionOrderDetail>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<AuctionOrderDetail> value) {
                        if (value.getCode() == 0) {
                            // Data is passed on as received, possibly null, with no unwrapping.
                            mRootView.getAuctionOrderDetailSuccess(value.getData());
                        } else {
                            // There is no failure callback here: on a non-zero code the user sees
                            // only the toast. A transport error reaches only the base subscriber,
                            // so the view keeps whatever it showed before.
                            ToasCustUtils.showText(value.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 拍卖确认签收
     */
    public void signedIn(String orderId) {
        // Follows the same thread and loading pattern as getAuctionOrderDetail; only the order id
        // is sent.
        mModel.signedIn(orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse value) {
                        if (value.getCode() == 0) {
                            // The response body is not read; a zero code alone counts as confirmed
                            // receipt.
                            mRootView.signedInSuccess();
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 拍卖商品结算
     */
    public void payGoods(String orderId, String paymentPassword, int payType, String addressId) {
        // All four arguments go to the model unchanged; payType and addressId are not checked
        // here.
        mModel.payGoods(orderId, paymentPassword, payType, addressId)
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
                            // The PayInfo from the server is handed over as is, so the view
                            // decides what to do next with it.
                            mRootView.payGoodsSuccess(value.getData());
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                            // A refused payment both shows the server message and calls
                            // payGoodsFail, so the view can reset its payment state.
                            mRootView.payGoodsFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A transport error ends in the same payGoodsFail call, so the view sees
                        // one failure path for both kinds of failure.
                        mRootView.payGoodsFail();
                    }
                });
    }

    /**
     * 支付结果
     */
    public void payResult(String orderNo) {
        // Queries by order number, not by the order id used by the other requests here.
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
                            // payResultSuccess gets the PayResult as received. A non-zero code or
                            // a transport error leads to payResultFail instead.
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
        // Cleared after the base teardown so the presenter holds no injected helpers after its
        // screen is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
