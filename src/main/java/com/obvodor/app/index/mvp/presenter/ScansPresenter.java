/*
 * Presenter of the scanned gift-coupon screen. The coupon detail is fetched through MineService
 * from the caller's app component and reported to the view passed in. Redemption goes through the
 * model and reports to mRootView. Both requests show loading around the call, keep it on screen
 * until the stream ends, and report a failure on a bad code and on an error alike. onDestroy
 * releases the injected fields.
 */
package com.obvodor.app.index.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.index.mvp.contract.ScansContract;
import com.obvodor.app.mine.mvp.model.api.MineService;
import com.obvodor.app.mine.mvp.model.entity.CouponDetailEntity;
import com.obvodor.app.mine.mvp.model.entity.GoodsCoupon;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Scanned gift coupons: shows a coupon's detail and redeems it.
 */
@ActivityScope
public class ScansPresenter extends BasePresenter<ScansContract.Model, ScansContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ScansPresenter(ScansContract.Model model, ScansContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 优惠券明细; the service is taken from the app component of the passed context, like
     * GuardPresenter does, since the model only declares the redemption.
     */
    public void couponDetail(Context context, ScansContract.View view, String gcRemark) {
        // The scanned remark is the only request parameter, and it is passed back to the view on
        // success so the view can use it later.
        Map<String, Object> map = new HashMap<>();
        map.put("gcRemark", gcRemark);
        // The request runs on io, because the first subscribeOn is the one closest to the source.
        // The later subscribeOn(mainThread) moves only doOnSubscribe, so showLoading runs on the
        // main thread. doFinally then hides the loading after success or error.
        ArmsUtils.obtainAppComponentFromContext(context)
                .repositoryManager()
                .obtainRetrofitService(MineService.class)
                .couponDetail(HttpBodyUtils.getBodyRequest(map))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> view.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<CouponDetailEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<CouponDetailEntity> value) {
                        // Non-zero codes show the server message and call couponDetailFail, the
                        // same path as a network error, so the view has one failure case to
                        // handle.
                        if (value.getCode() == 0) {
                            view.couponDetailSuc(value.getData(), gcRemark);
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                            view.couponDetailFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // super.onError runs first so the base handling still applies before the
                        // view is told the detail failed.
                        view.couponDetailFail();
                    }
                });
    }

    /**
     * 兑换礼品券
     */
    public void getGoodsCoupon(String gcRemark) {
        // Same thread setup as the detail request: the request runs on io, showLoading runs on the
        // main thread, and hideLoading runs in doFinally.
        mModel.getGoodsCoupon(gcRemark)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<GoodsCoupon>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<GoodsCoupon> value) {
                        // Code 0 delivers the redeemed coupon. Any other code toasts the server
                        // message and reports failure, as the error path also does.
                        if (value.getCode() == 0) {
                            mRootView.getGoodsCouponSuc(value.getData());
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                            mRootView.getGoodsCouponFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getGoodsCouponFail();
                    }
                });
    }

    /**
     * After the base teardown, the injected fields are cleared so the presenter no longer holds
     * them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
