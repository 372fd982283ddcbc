/*
 * Handles one service-charge order from display to payment. getHouseServiceChargeDetail loads the
 * order by id, payGoods places the payment, and payResult asks for the outcome by order number.
 * Each call runs the model request on the io scheduler, with a loading overlay shown on the main
 * thread at subscription and hidden when the stream ends or is disposed. Both payment calls report
 * failure to the view on a non-zero response code and again from onError. Loading the detail only
 * shows a toast on a non-zero code.
 */
package com.obvodor.app.house.mvp.presenter;

import android.app.Application;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.auction.mvp.model.entity.PayInfo;
import com.obvodor.app.auction.mvp.model.entity.PayResult;
import com.obvodor.app.house.mvp.contract.HouseServiceChargeContract;
import com.obvodor.app.house.mvp.model.entity.HouseServiceChargeDetail;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Inject;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the house service-charge order: loads the order, places the payment and asks for its result.
 */
@ActivityScope
public class HouseServiceChargePresenter extends BasePresenter<HouseServiceChargeContract.Model, HouseServiceChargeContract.View> {
    /**
     * Given to each subscriber so transport errors reach the shared handler; it is cleared in
     * onDestroy.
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
    public HouseServiceChargePresenter(HouseServiceChargeContract.Model model, HouseServiceChargeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the order by id; the detail reaches the view only when the code is 0.
     */
    public void getHouseServiceChargeDetail(String id) {
        mModel.getHouseServiceChargeDetail(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<HouseServiceChargeDetail>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<HouseServiceChargeDetail> response) {
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            return;
                        }
                        mRootView.getHouseServiceChargeDetailSuccess(response.getData());
                    }
                });
    }

    /**
     * The amount, password and payType go to the model unchanged. No check happens here, so an
     * empty password or zero amount reaches the server as given.
     */
    public void payGoods(String id, String orderNo, double amount, String password, int payType) {
        mModel.payGoods(id, orderNo, amount, password, payType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<PayInfo>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<PayInfo> response) {
                        // A non-zero code means the server refused the payment. The message is
                        // shown, and the view gets the same failure callback as for a transport
                        // error.
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            mRootView.payGoodsFail();
                            return;
                        }
                        mRootView.payGoodsSuccess(response.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared handler sees the error first; the view is then told the
                        // payment failed.
                        super.onError(t);
                        mRootView.payGoodsFail();
                    }
                });
    }

    /**
     * Queries the outcome for orderNo. The PayResult is passed to the view as received, so
     * deciding whether the payment went through is left to the view.
     */
    public void payResult(String orderNo) {
        mModel.payResult(orderNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<PayResult>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<PayResult> response) {
                        // A non-zero code is treated like a transport error: the view gets
                        // payResultFail either way.
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            mRootView.payResultFail();
                            return;
                        }
                        mRootView.payResultSuccess(response.getData());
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
        // Runs the base cleanup before releasing the injected helpers.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
