/*
 * Sends the address form to the model, either as a new address or as a change to an existing one,
 * and tells the view when it succeeds. Both methods build the same chain. The request runs on an
 * IO thread, loading shows when the chain is subscribed and hides when it ends in any way, results
 * arrive on the main thread, and the subscription is tied to the view's lifecycle. A code other
 * than 0 only toasts the server's msg, and stream errors go to InterceptErrorHandleSubscriber with
 * the injected RxErrorHandler.
 */
package com.obvodor.app.address.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.obvodor.app.address.mvp.contract.AddAddressContract;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Saves a new delivery address or updates an existing one.
 */
@ActivityScope
public class AddAddressPresenter extends BasePresenter<AddAddressContract.Model, AddAddressContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AddAddressPresenter(AddAddressContract.Model model, AddAddressContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 新增地址
     */
    public void saveAddress(int cityId, String cityName, int countyId, String countyName,
                            String locAddress, String name, String phone, int provinceId, String provinceName) {
        // The first subscribeOn(io) decides where the request runs. The later
        // subscribeOn(mainThread) governs the doOnSubscribe above it, so showLoading runs on the
        // main thread. doFinally fires on success, on error and on disposal, so loading also hides
        // when the lifecycle binding cancels the request.
        mModel.saveAddress(cityId, cityName, countyId, countyName, locAddress, name, phone, provinceId, provinceName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse value) {
                        // Only code 0 counts as success. Any other code leaves the form as it is
                        // and shows msg, so the user can correct it and send again.
                        if (value.getCode() == 0) {
                            mRootView.saveAddressSuc();
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 修改地址
     */
    public void updateAddress(int cityId, String cityName, int countyId, String countyName, String id,
                              String locAddress, String name, String phone, int provinceId, String provinceName) {
        // Same chain as saveAddress, but it also carries the id of the address being changed.
        mModel.updateAddress(cityId, cityName, countyId, countyName, id, locAddress, name, phone, provinceId, provinceName)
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
                            mRootView.updateAddressSuc();
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * Base teardown first, then the injected references are dropped.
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
