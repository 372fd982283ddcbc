/*
 * Checks the current payment password before a reset: the model sends it, and the screen gets
 * either the CheckCodeEntity or a failure call. The request runs on an io thread with loading
 * shown, delivers on the main thread and ends with the view's lifecycle. onDestroy clears the
 * injected fields.
 */
package com.obvodor.app.mine.mvp.presenter;

import android.app.Application;

import com.obvodor.app.mine.mvp.contract.ReSetPayPasswordContract;
import com.obvodor.app.mine.mvp.model.entity.CheckCodeEntity;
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
 * Requests of the ReSetPayPassword screen; each result goes back through the view.
 */
@ActivityScope
public class ReSetPayPasswordPresenter extends BasePresenter<ReSetPayPasswordContract.Model, ReSetPayPasswordContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ReSetPayPasswordPresenter(ReSetPayPasswordContract.Model model, ReSetPayPasswordContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 校验原支付密码
     */
    public void checkPayPassword(String password) {
        // Loading appears at subscription on the main thread because the later subscribeOn governs
        // it, and doFinally hides it for every outcome.
        mModel.checkPayPassword(password)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<CheckCodeEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<CheckCodeEntity> data) {
                        // A non-zero code and a thrown error both end in checkPayPasswordFail, so
                        // every failed check reaches the screen once. Only the code path also
                        // toasts the server message.
                        if (data.getCode() == 0) {
                            mRootView.checkPayPasswordSuc(data.getData());
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            mRootView.checkPayPasswordFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.checkPayPasswordFail();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared after the base teardown so no injected reference outlives the
        // screen.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
