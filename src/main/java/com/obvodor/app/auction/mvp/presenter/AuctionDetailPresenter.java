/*
 * Drives the auction detail screen: each public method asks the model for one request, runs it on
 * the io scheduler, delivers on the main thread and binds to the view's lifecycle, so a result
 * arriving after the screen closes is dropped. A response with code 0 goes to the matching view
 * success method; other codes toast the server message, call a failure method, or for the polled
 * highest bid are ignored. InterceptErrorHandleSubscriber is built with the injected
 * RxErrorHandler, and only the bid list and the bid itself override onError to tell the view as
 * well.
 */
package com.obvodor.app.auction.mvp.presenter;

import android.app.Application;

import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.auction.mvp.contract.AuctionDetailContract;
import com.obvodor.app.app.entity.RecordsWrap;
import com.obvodor.app.auction.mvp.model.entity.AuctionDetail;
import com.obvodor.app.auction.mvp.model.entity.AuctionOfferList;
import com.obvodor.app.auction.mvp.model.entity.MaxOffer;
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
 * 拍卖详情: the detail, the highest bid, the bids, collecting and bidding.
 */
@ActivityScope
public class AuctionDetailPresenter extends BasePresenter<AuctionDetailContract.Model, AuctionDetailContract.View> {
    /**
     * Field-injected by Dagger after the constructor runs, so these are still null inside the
     * constructor.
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
    public AuctionDetailPresenter(AuctionDetailContract.Model model, AuctionDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 拍卖商品详情
     */
    public void getAuctionDetail(String auctionId) {
        mModel.getAuctionDetail(auctionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<AuctionDetail>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<AuctionDetail> value) {
                        // Code 0 is the only success; any other code shows the server message in a
                        // toast.
                        if (value.getCode() == 0) {
                            mRootView.getAuctionDetailSuccess(value.getData());
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 获取当前拍卖最高价 (polled while bidding runs)
     */
    public void getMaxOffer(String auctionId) {
        mModel.getMaxOffer(auctionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<MaxOffer>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<MaxOffer> value) {
                        if (value.getCode() == 0) {
                            mRootView.getMaxOfferSuccess(value.getData());
                        } else {
                            // polling: a refused answer waits for the next tick
                        }
                    }
                });
    }

    /**
     * 收藏拍卖商品; the view gets the new collect state
     */
    public void auctionStart(String auctionId, boolean collect) {
        mModel.auctionStar(auctionId, collect)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse value) {
                        if (value.getCode() == 0) {
                            // The value echoed is the method's argument, not anything read from
                            // the response.
                            mRootView.auctionStarSuccess(collect);
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 出价记录
     */
    public void getAuctionOfferList(String auctionId, int pageNum, int pageSize) {
        mModel.getAuctionOfferList(auctionId, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<RecordsWrap<AuctionOfferList>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<RecordsWrap<AuctionOfferList>> value) {
                        if (value.getCode() == 0) {
                            // A code-0 answer with no data hands null to the view rather than an
                            // empty list, so the view must treat null as no records.
                            mRootView.getAuctionOfferListSuccess(value.getData() == null ? null : value.getData().getRecords());
                        } else {
                            // A refused code and a transport error both end at
                            // getAuctionOfferListFail, so the view has one place to handle any
                            // failed page.
                            mRootView.getAuctionOfferListFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first so the shared error handler still sees the
                        // error before the view is told.
                        super.onError(t);
                        mRootView.getAuctionOfferListFail();
                    }
                });
    }

    /**
     * 出价
     */
    public void auctionOffer(String auctionId, int amount) {
        // Unlike the other calls this one shows a loading indicator. The second subscribeOn makes
        // doOnSubscribe, and so showLoading, run on the main thread, while the first, nearest the
        // source, keeps the request on io; doFinally hides the indicator after success, error or
        // disposal.
        mModel.auctionOffer(auctionId, amount)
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
                            mRootView.auctionOfferSuccess();
                        } else {
                            // A refused bid both toasts the server message and calls
                            // auctionOfferFail, so the view need not show its own text.
                            ToasCustUtils.showText(value.getMsg(), 3);
                            mRootView.auctionOfferFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.auctionOfferFail();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // No call here may start after onDestroy, since each new subscriber would be built with a
        // null error handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
