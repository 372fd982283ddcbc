/*
 * Loads the detail of one wallet record by id through the model and hands the AccountDetailEntity
 * to the view. The request runs on an IO thread. The loading indicator is shown on subscribe and
 * hidden when the stream ends, both on the main thread. Code 0 passes the data on; any other code
 * only shows the server message as a toast and leaves the view unchanged.
 */
package com.obvodor.app.mine.mvp.presenter;

import android.app.Application;

import com.obvodor.app.mine.mvp.contract.AccountDetailContract;
import com.obvodor.app.mine.mvp.model.entity.AccountDetailEntity;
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
 * Requests of the AccountDetail screen; each result goes back through the view.
 */
@ActivityScope
public class AccountDetailPresenter extends BasePresenter<AccountDetailContract.Model, AccountDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AccountDetailPresenter(AccountDetailContract.Model model, AccountDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 余额明细详情
     */
    public void balanceDetail(String id) {
        // Order matters here. subscribeOn(io) nearest the source picks the network thread, and the
        // later subscribeOn(main) only moves doOnSubscribe so showLoading runs on the UI thread.
        // doFinally sits after observeOn, so it hides loading on the main thread on success, error
        // or disposal.
        mModel.balanceDetail(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<AccountDetailEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<AccountDetailEntity> data) {
                        // The data may be null even on code 0 and goes to the view as is.
                        if (data.getCode() == 0) {
                            mRootView.balanceDetailSuc(data.getData());
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        }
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
