/*
 * Drives the talent review result screen with two requests: reading the user's talent record, and
 * confirming that it should be certified again. Both share one chain. The request runs on an IO
 * thread, loading is shown and hidden on the main thread, and disposal is bound to the view's
 * lifecycle. A code of 0 passes the result on to the view, while any other code only shows the
 * server message. Errors are left to the base subscriber, so the view gets no failure callback
 * from either request.
 */
package com.obvodor.app.mine.mvp.presenter;

import android.app.Application;

import com.obvodor.app.mine.mvp.contract.TalentExamineResultContract;
import com.obvodor.app.mine.mvp.model.entity.TalentUserInfoEntity;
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
 * Requests of the TalentExamineResult screen; each result goes back through the view.
 */
@ActivityScope
public class TalentExamineResultPresenter extends BasePresenter<TalentExamineResultContract.Model, TalentExamineResultContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public TalentExamineResultPresenter(TalentExamineResultContract.Model model, TalentExamineResultContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 检查人才信息
     */
    public void checkTalentInfo() {
        // The first subscribeOn decides where the request runs. The second only places
        // doOnSubscribe, and so showLoading, on the main thread.
        mModel.checkTalentInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<TalentUserInfoEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<TalentUserInfoEntity> data) {
                        // The payload goes to the view without a null check.
                        if (data.getCode() == 0) {
                            mRootView.checkTalentInfoSuc(data.getData());
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 确认重新认证
     */
    public void isUpdateTalentInfo() {
        // Uses the same chain as checkTalentInfo, but with a bare BaseResponse because only the
        // code is read.
        mModel.isUpdateTalentInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        // A non-zero code shows the message and leaves the view uncalled, so the
                        // screen stays as it was.
                        if (data.getCode() == 0) {
                            mRootView.isUpdateTalentInfoSuc();
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The injected references are dropped after the base cleanup.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
