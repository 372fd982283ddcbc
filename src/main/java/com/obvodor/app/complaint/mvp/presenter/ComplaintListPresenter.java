/*
 * Presenter of the complaint list. getComplaintList loads one page and either hands it to the view
 * or shows the error layout, both for a non-zero code and for a failed request. checkAdvice asks
 * the server before a new entry and passes the caller's type back to the view only when the code
 * is 0. Both run on the io scheduler, deliver on the main thread and are bound to the view's
 * lifecycle.
 */
package com.obvodor.app.complaint.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.complaint.mvp.contract.ComplaintListContract;
import com.obvodor.app.complaint.mvp.model.entity.ComplaintListEntity;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * @desc : 投诉列表; before a new complaint the server is asked whether one may be added now.
 */
@ActivityScope
public class ComplaintListPresenter extends BasePresenter<ComplaintListContract.Model, ComplaintListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ComplaintListPresenter(ComplaintListContract.Model model, ComplaintListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 投诉列表
     */
    public void getComplaintList(int page, int limit) {
        // No loading state is shown on subscribe here, but doFinally still calls hideLoading
        // however the page request ends.
        mModel.getComplaintList(page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<ComplaintListEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<ComplaintListEntity> value) {
                        // Code 0 hands the data on as it is; any other code toasts the message and
                        // swaps in the error layout.
                        if (value.getCode() == 0) {
                            mRootView.getComplaintListSuc(value.getData());
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                            mRootView.showErrorLayout();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super keeps the shared error handling, and the error layout then
                        // follows, so a failed request looks the same to the user as a refused
                        // one.
                        super.onError(t);
                        mRootView.showErrorLayout();
                    }
                });
    }

    /**
     * 投诉提醒：asks whether a new entry may be added; the server's message explains a refusal.
     */
    public void checkAdvice(int type) {
        // type is not sent; it is only handed back through checkAdviceSuc, so the caller learns
        // which kind of entry was allowed.
        mModel.checkAdvice()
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
                            mRootView.checkAdviceSuc(type);
                        } else {
                            // A refusal shows the server's message and does not call the view.
                            ToasCustUtils.showText(value.getMsg(), 3);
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
