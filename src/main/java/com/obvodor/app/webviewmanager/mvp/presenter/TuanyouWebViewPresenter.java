/*
 * Presenter for the Tuanyou web view screen that fetches a secret code through the model and hands
 * a successful result to the view. The request runs on an IO thread, results come back on the main
 * thread, the loading indicator is shown on subscribe and hidden when the stream ends, and the
 * subscription is tied to the view's lifecycle.
 */
package com.obvodor.app.webviewmanager.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.webviewmanager.mvp.contract.TuanyouWebViewContract;
import com.obvodor.app.webviewmanager.mvp.model.entity.TuanyouResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class TuanyouWebViewPresenter extends BasePresenter<TuanyouWebViewContract.Model, TuanyouWebViewContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;



    /**
     * Model and view are passed to the base presenter; the four fields are filled by injection
     * after this constructor returns.
     */
    @Inject
    public TuanyouWebViewPresenter(TuanyouWebViewContract.Model model, TuanyouWebViewContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The first subscribeOn, nearest the source, sets the IO thread for the network request; a
     * response reaches onNextIntercept on the main thread, and failures go to the
     * InterceptErrorHandleSubscriber built with mErrorHandler.
     */
    public void getSecretCode(){
        mModel.getSecretCode()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())//doOnSubscribe() 需在主线程执行, 因此用 subscribeOn() 切换到主线程
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {//在Observable发射完数据后调用, 无论是正常发射完成, 还是异常终止, 这里都统一调用 hideLoading();
                    // The view may already have been released by the time the stream ends, so
                    // hideLoading is skipped then.
                    if(mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle, 使 Disposable 和 Activity 一起销毁
                .subscribe(new InterceptErrorHandleSubscriber<TuanyouResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(TuanyouResponse data) {
                       // Any code other than 200, for example 401, only shows the server's message
                       // as a short toast and does not reach the view; exactly 200 calls
                       // getSecretCodeSus with the whole response.
                       if(data.getCode()!=200){
                           ToastUtils.showShort(data.getMessage());
                       }else {
                           //获取成功

                           mRootView.getSecretCodeSus(data);
                       }

                    }
                });
    }



    /**
     * Runs the base teardown first and then nulls the four injected references.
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
