/*
 * Fetches the user's balance for a tag-code screen and passes it to the view. mineBalance builds
 * its request directly rather than through mModel. It then follows the same pipeline as the other
 * presenters: the request runs on the io pool, the loading state shows on the main thread, and
 * results arrive on the main thread while the view's lifecycle lasts. Success needs code 0; a
 * non-zero code or a thrown error both end in mineBalanceFail.
 */
package com.obvodor.app.neighbor.mvp.presenter;

import android.app.Application;

import android.app.Activity;
import com.jess.arms.utils.ArmsUtils;
import com.obvodor.app.mine.mvp.model.api.MineService;
import com.obvodor.app.mine.mvp.model.entity.BalanceEntity;
import com.obvodor.app.neighbor.mvp.contract.NeighborTagCodeContract;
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
 * Requests of the NeighborTagCode screen; each result goes back through the view.
 */
@ActivityScope
public class NeighborTagCodePresenter extends BasePresenter<NeighborTagCodeContract.Model, NeighborTagCodeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public NeighborTagCodePresenter(NeighborTagCodeContract.Model model, NeighborTagCodeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 我的余额; the model has no calls, so the service comes from the activity's app component.
     */
    public void mineBalance(Activity activity) {
        // The activity is used only to reach the app component, whose repository manager supplies
        // the MineService instance. From there the chain runs as in the model-based presenters:
        // the request runs on io and showLoading runs on the main thread.
        ArmsUtils.obtainAppComponentFromContext(activity).repositoryManager().obtainRetrofitService(MineService.class).mineBalance()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<BalanceEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<BalanceEntity> data) {
                        if (data.getCode() == 0) {
                            mRootView.mineBalanceSuc(data.getData());
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            mRootView.mineBalanceFail();
                        }
                    }

                    // super.onError passes the throwable to the shared handler before the view's
                    // failure callback, matching the non-zero-code path.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.mineBalanceFail();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
