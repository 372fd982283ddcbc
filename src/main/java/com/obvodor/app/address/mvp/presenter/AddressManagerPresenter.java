/*
 * Drives the address manager screen through four calls: listing, deleting, and setting or clearing
 * the default address. Each request runs on an IO thread, delivers on the main thread, hides
 * loading in doFinally and is bound to the view's lifecycle. The three change calls also show
 * loading when subscribed. A code of 0 calls the matching success method on the view, and any
 * other code toasts msg. Only the list call reports failure back to the view.
 */
package com.obvodor.app.address.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.obvodor.app.address.mvp.contract.AddressManagerContract;
import com.obvodor.app.address.mvp.model.entity.AddressList;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Loads the address list, deletes an address and sets or clears the default one.
 */
@ActivityScope
public class AddressManagerPresenter extends BasePresenter<AddressManagerContract.Model, AddressManagerContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AddressManagerPresenter(AddressManagerContract.Model model, AddressManagerContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 地址列表
     */
    public void getAddressList() {
        // Shows no loading itself, yet still calls hideLoading when the stream ends, so a loading
        // view the screen put up is closed on every outcome.
        mModel.getAddressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<AddressList>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<AddressList> value) {
                        // Code 0 hands the AddressList to the view, and getData can be null here
                        // if the answer has no payload.
                        if (value.getCode() == 0) {
                            mRootView.getAddressListSuc(value.getData());
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                            mRootView.getAddressListFail();
                        }
                    }

                    // Keeps the base error handling and then also tells the view, so the view
                    // hears of a failure both for a non-zero code and for a stream error.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getAddressListFail();
                    }
                });
    }

    /**
     * 删除地址
     */
    public void deletAddress(String id) {
        // On success the view gets no data back, only the signal that the deletion went through.
        mModel.deletAddress(id)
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
                            mRootView.deletAddressSuc();
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 设为默认 / 取消默认
     */
    public void defaultAddress(String id, boolean isDefault) {
        // The flag is passed to the model unchanged. Because defaultAddressSuc takes no argument,
        // the view must itself remember which row and which flag it asked for.
        mModel.defaultAddress(id, isDefault)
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
                            mRootView.defaultAddressSuc();
                        } else {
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
