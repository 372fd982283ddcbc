/*
 * Backs the community auction screen with two independent requests. One loads a page of finished
 * deals and the other loads the user's current community. Both run on io, deliver on the main
 * thread and are bound to the view's lifecycle. Neither shows a loading indicator or ends a
 * refresh. The deal list fails silently through getAuctionDealListFail. A community lookup that
 * the server refuses only shows its message.
 */
package com.obvodor.app.auction.mvp.presenter;

import android.app.Application;

import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.auction.mvp.contract.AuctionContract;
import com.obvodor.app.app.entity.RecordsWrap;
import com.obvodor.app.auction.mvp.model.entity.AuctionTradeRecord;
import com.obvodor.app.notice.mvp.model.entity.CurrentCommunityEntity;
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
 * 社区拍卖: the finished deals scrolling on top and the user's community.
 */
@ActivityScope
public class AuctionPresenter extends BasePresenter<AuctionContract.Model, AuctionContract.View> {
    /**
     * Injected after construction; each request's subscriber takes this handler when it starts.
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
    public AuctionPresenter(AuctionContract.Model model, AuctionContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 成交列表
     */
    public void getAuctionDealList(int pageNum, int pageSize) {
        // There is no doFinally here, so nothing on the view is reset when the request ends; only
        // the success and fail callbacks report the outcome.
        mModel.getAuctionDealList(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<RecordsWrap<AuctionTradeRecord>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<RecordsWrap<AuctionTradeRecord>> value) {
                        if (value.getCode() == 0) {
                            // A response with no data wrapper is sent on as null, not as an empty
                            // list.
                            mRootView.getAuctionDealListSuccess(value.getData() == null ? null : value.getData().getRecords());
                        } else {
                            // This is the only refusal path in these presenters without a toast;
                            // the view is told through the fail callback alone.
                            mRootView.getAuctionDealListFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the base handling, the view gets the same fail callback as for a
                        // refused response.
                        mRootView.getAuctionDealListFail();
                    }
                });
    }

    /**
     * 查询当前小区
     */
    public void getCurrentCommunity() {
        // No arguments are sent; the model decides which user's community is queried.
        mModel.getCurrentCommunity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<CurrentCommunityEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<CurrentCommunityEntity> value) {
                        if (value.getCode() == 0) {
                            // The entity is handed over as received, possibly null.
                            mRootView.currentCommunitySuc(value.getData());
                        } else {
                            // A refusal shows only a toast, with no view callback. A transport
                            // error reaches only the base subscriber.
                            ToasCustUtils.showText(value.getMsg(), 3);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the presenter holds none of its injected helpers once
        // destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
