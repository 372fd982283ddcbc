/*
 * Presenter of the check before recertification. checkUserVerify sends the typed name and number
 * through the model, shows a loading state while the call runs, and hands the answer to the view
 * whatever its code. The request runs on the io scheduler and results arrive on the main thread.
 * The subscription is bound to the view's lifecycle, so a closed screen gets no callback.
 */
package com.obvodor.app.certification.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.certification.mvp.contract.CheckInformationContract;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 重新认证前的信息校验: the server checks the name and number against the stored certification.
 */
@ActivityScope
public class CheckInformationPresenter extends BasePresenter<CheckInformationContract.Model, CheckInformationContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CheckInformationPresenter(CheckInformationContract.Model model, CheckInformationContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 业主实名信息验证; the view reads the answer's code itself
     */
    public void checkUserVerify(String name, String idNo) {
        // The first subscribeOn, nearest the request, decides where the call runs; the later one
        // to the main thread only makes doOnSubscribe's showLoading run there. doFinally hides the
        // loading state after success, error or disposal, so every path that showed it also clears
        // it.
        mModel.checkUserVerify(name, idNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse value) {
                        mRootView.checkUserVerifySuc(value);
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
