/*
 * Sends a create-manager request through the model and reports the outcome to the view: loading is
 * shown on subscribe and hidden when the request ends, a nonzero response code shows the server
 * message as a toast, and code 0 calls createManagerSuc. The subscription is tied to the view's
 * lifecycle, and onDestroy drops the injected helpers.
 */
package com.obvodor.app.carport.mvp.presenter;

import android.app.Application;

import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.carport.mvp.contract.CarportDetailContract;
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
 * desc:添加管理员
 */
@ActivityScope
public class CarportAddManagerPresenter extends BasePresenter<CarportDetailContract.Model, CarportDetailContract.AddManagerView> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CarportAddManagerPresenter(CarportDetailContract.Model model, CarportDetailContract.AddManagerView rootView) {
        super(model, rootView);
    }

    /**
     * Clears the injected references after the base teardown; a createManager call made after this
     * passes a null error handler to the subscriber.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;

    }

    public void createManager(String linkName, String phone, String houseId, String garagePosition) {
        // The first subscribeOn puts the network call on the io scheduler, while the later
        // subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the main thread;
        // doFinally hides loading on success, error or disposal.
        mModel.createManager(linkName, phone, houseId, garagePosition)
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
                    public void onNextIntercept(BaseResponse baseResponse) {
                        // Any code other than 0 counts as failure: the message is toasted and
                        // createManagerSuc is not called.
                        if (baseResponse.getCode() != 0) {
                            ToasCustUtils.showText(baseResponse.getMsg(), 3);
                            return;
                        }
                        mRootView.createManagerSuc();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }


    public interface Callback {//回调监听
        void success();//成功
    }


}
