/*
 * Sends a single request that withdraws or deletes a carport application under review, and tells
 * the view when the server accepts it. The request runs on the io scheduler, a loading indicator
 * shows on the main thread until it ends, and it is tied to the view's lifecycle. A response code
 * other than 0 only produces a toast.
 */
package com.obvodor.app.carport.mvp.presenter;

import android.app.Application;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.carport.mvp.contract.CarportDetailContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Inject;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of a carport application under review: withdraws the application, or deletes a rejected one.
 */
@ActivityScope
public class CarportDetailAuditPresenter extends BasePresenter<CarportDetailContract.Model, CarportDetailContract.AuditView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CarportDetailAuditPresenter(CarportDetailContract.Model model, CarportDetailContract.AuditView rootView) {
        super(model, rootView);
    }

    /**
     * All four arguments are forwarded to the model unchanged. This presenter does not interpret
     * deleteFlag or auditStatus, so which action the server takes depends entirely on the values
     * the caller chooses.
     */
    public void auditRecallApply(String id, boolean deleteFlag, int auditStatus, String communityId) {
        mModel.auditRecallApply(id, deleteFlag, auditStatus, communityId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        // A code other than 0 counts as failure. The message is toasted and
                        // auditRecallApplySuc is not called, so the view is never told that the
                        // attempt failed.
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            return;
                        }
                        mRootView.auditRecallApplySuc();
                    }
                });
    }

    /**
     * Clears the injected references once the base presenter has finished its teardown.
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
