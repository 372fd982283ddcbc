/*
 * Loads one bill's detail for the detail screen: payBillDetail runs the model's request through
 * request(), and its subscriber switches the view to the content layout with the bill or to the
 * error layout.
 */
package com.obvodor.app.pay.mvp.presenter;

import android.app.Application;

import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.pay.mvp.model.entity.BillEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.obvodor.app.pay.mvp.contract.PayRecordDetailContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * One paid bill's detail; a failed request shows the error layout.
 */
@ActivityScope
public class PayRecordDetailPresenter extends BasePresenter<PayRecordDetailContract.Model, PayRecordDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PayRecordDetailPresenter(PayRecordDetailContract.Model model, PayRecordDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Success needs code 0 and data. Code 0 with null data, or any other code, toasts the server's
     * message and shows the error layout. With code 0 and a BillEntity, the content layout is
     * shown first and then the bill goes to payBillDetailSuc.
     */
    public void payBillDetail(String billId) {
        request(mModel.payBillDetail(billId), new InterceptErrorHandleSubscriber<BaseResponse<BillEntity>>(mErrorHandler) {
            @Override
            public void onNextIntercept(BaseResponse<BillEntity> data) {
                if (data.getCode() == 0 && data.getData() != null) {
                    mRootView.showContentLayout();
                    mRootView.payBillDetailSuc(data.getData());
                } else {
                    ToasCustUtils.showText(data.getMsg(), 3);
                    mRootView.showErrorLayout();
                }
            }

            @Override
            public void onError(Throwable t) {
                // super.onError lets the base subscriber, built with mErrorHandler, handle the
                // throwable first; the layout switch comes after it, so a network failure ends on
                // the same screen as a rejected answer.
                super.onError(t);
                mRootView.showErrorLayout();
            }
        });
    }

    /**
     * Runs the call on io with the loader shown, delivers on the main thread, bound to the view's
     * lifecycle.
     */
    private <T> void request(Observable<T> call, InterceptErrorHandleSubscriber<T> subscriber) {
        // The first subscribeOn puts the network call on the io scheduler. The second one, further
        // down, puts the subscription and so doOnSubscribe's showLoading on the main thread,
        // because subscription travels upstream. doFinally sits above the lifecycle binding, so
        // hideLoading also runs when the view's end disposes the chain.
        call.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(subscriber);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base presenter's teardown and drops the injected app-wide objects, so the
        // finished presenter keeps no reference to them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
