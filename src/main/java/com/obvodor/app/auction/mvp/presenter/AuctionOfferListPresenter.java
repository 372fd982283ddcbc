/*
 * Loads one page of bids for a single auction and passes them to the list view. The auction id,
 * page number and page size go straight to the model. The request runs on the io scheduler and the
 * result comes back on the main thread. Code 0 yields getListDataSuccess. Any other code shows the
 * message and yields getListDataFail, as does a transport error. endRefresh always runs last, and
 * the subscription is bound to the view's lifecycle.
 */
package com.obvodor.app.auction.mvp.presenter;

import android.app.Application;

import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.auction.mvp.contract.AuctionOfferListContract;
import com.obvodor.app.app.entity.RecordsWrap;
import com.obvodor.app.auction.mvp.model.entity.AuctionOfferList;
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
 * Pages through the bids of one auction.
 */
@ActivityScope
public class AuctionOfferListPresenter extends BasePresenter<AuctionOfferListContract.Model, AuctionOfferListContract.View> {
    /**
     * Injected after construction; each subscriber below captures it when the request starts, so
     * clearing it later does not affect a request already running.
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
    public AuctionOfferListPresenter(AuctionOfferListContract.Model model, AuctionOfferListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 出价记录列表
     */
    public void getAuctionOfferList(String auctionId, int pageNum, int pageSize) {
        // auctionId is passed through as given; nothing here checks it for null or empty.
        mModel.getAuctionOfferList(auctionId, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.endRefresh())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<RecordsWrap<AuctionOfferList>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<RecordsWrap<AuctionOfferList>> value) {
                        if (value.getCode() == 0) {
                            // A null data wrapper is sent on as null; only a present wrapper is
                            // unpacked into its records.
                            mRootView.getListDataSuccess(value.getData() == null ? null : value.getData().getRecords());
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                            mRootView.getListDataFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After the base handling, the view still gets getListDataFail, so a
                        // broken connection looks the same to the list as a refused page.
                        super.onError(t);
                        mRootView.getListDataFail();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the injected helpers after super.onDestroy leaves the presenter holding none
        // of them once its screen is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
