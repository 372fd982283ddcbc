/*
 * Loads one page of the balance detail list through the model and hands the entity, or a failure,
 * to the screen. A loading state is shown while the request is in flight. The chain does its
 * network work on an io thread, calls back on the main thread and is tied to the view's lifecycle.
 * onDestroy clears the injected fields.
 */
package com.obvodor.app.mine.mvp.presenter;

import android.app.Application;

import com.obvodor.app.mine.mvp.contract.MySmallChangeDetailedContract;
import com.obvodor.app.mine.mvp.model.entity.BalanceListEntity;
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
 * Requests of the MySmallChangeDetailed screen; each result goes back through the view.
 */
@ActivityScope
public class MySmallChangeDetailedPresenter extends BasePresenter<MySmallChangeDetailedContract.Model, MySmallChangeDetailedContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MySmallChangeDetailedPresenter(MySmallChangeDetailedContract.Model model, MySmallChangeDetailedContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 余额明细列表
     */
    public void balanceList(int page, int limit) {
        // The later subscribeOn(mainThread) makes showLoading run on the main thread at
        // subscription, while the earlier subscribeOn(io) still moves the request itself to io.
        // doFinally then hides loading after success, error or disposal.
        mModel.balanceList(page, limit)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<BalanceListEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<BalanceListEntity> data) {
                        // A non-zero code shows the server message before calling balanceListFail.
                        // A thrown error skips that toast, leaves the message to the base handling
                        // and then calls the same fail method.
                        if (data.getCode() == 0) {
                            mRootView.balanceListSuc(data.getData());
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            mRootView.balanceListFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.balanceListFail();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are dropped only after the base teardown has run, so none of
        // them outlives the screen.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
