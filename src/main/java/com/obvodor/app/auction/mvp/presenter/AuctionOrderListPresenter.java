/*
 * Serves a tab of the user's auction orders. getAuctionOrderList loads one page for a status and
 * reports through getListDataSuccess or getListDataFail, always ending with endRefresh. signedIn
 * confirms receipt of one order under a loading indicator and passes the row position back on
 * success. Both requests run on io and deliver on the main thread, bound to the view's lifecycle.
 */
package com.obvodor.app.auction.mvp.presenter;

import android.app.Application;

import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.auction.mvp.contract.AuctionOrderListContract;
import com.obvodor.app.app.entity.RecordsWrap;
import com.obvodor.app.auction.mvp.model.entity.AuctionOrderList;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The user's auction orders of one status, and confirming receipt.
 */
@FragmentScope
public class AuctionOrderListPresenter extends BasePresenter<AuctionOrderListContract.Model, AuctionOrderListContract.View> {
    /**
     * Injected after construction; each subscriber keeps the handler it was given when its request
     * started.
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
    public AuctionOrderListPresenter(AuctionOrderListContract.Model model, AuctionOrderListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 拍卖订单列表 of one status
     */
    public void getAuctionOrderList(int status, int pageNum, int pageSize) {
        // Paging state lives in the caller; this method only forwards status, page number and page
        // size.
        mModel.getAuctionOrderList(status, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.endRefresh())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<RecordsWrap<AuctionOrderList>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<RecordsWrap<AuctionOrderList>> value) {
                        if (value.getCode() == 0) {
                            // A missing data wrapper reaches the view as null instead of an empty
                            // record list.
                            mRootView.getListDataSuccess(value.getData() == null ? null : value.getData().getRecords());
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                            mRootView.getListDataFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the base handling, the view is told the page failed, matching the
                        // server-refusal path above.
                        mRootView.getListDataFail();
                    }
                });
    }

    /**
     * 拍卖确认签收; position is the row handed back to the view
     */
    public void signedIn(String orderId, int position) {
        // The position is never sent to the server; it is only captured by the subscriber and
        // returned with the result. The row that matches it can shift if the list changes while
        // the request runs.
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
                            // A zero code alone counts as success, and the view receives the same
                            // position it passed in, so it can update that row.
                            mRootView.signedInSuccess(position);
                        } else {
                            // On refusal there is only a toast, with no failure callback;
                            // transport errors go to the base subscriber alone.
                            ToasCustUtils.showText(value.getMsg(), 3);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are dropped after super.onDestroy, so the destroyed presenter
        // keeps none of them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
