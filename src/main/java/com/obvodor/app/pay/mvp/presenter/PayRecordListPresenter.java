/*
 * Loads pages of the user's paid bills. recordList(page, limit) runs the model's request through
 * request(), picks the error, empty or content layout from the answer, and publishes the page's
 * bills in the recordList LiveData for the screen to observe.
 */
package com.obvodor.app.pay.mvp.presenter;

import android.app.Application;

import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.pay.mvp.model.entity.BillEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import androidx.lifecycle.MutableLiveData;

import com.obvodor.app.pay.mvp.contract.PayRecordListContract;
import com.obvodor.app.pay.mvp.model.entity.BillListEntity;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Pages of paid bills, published through {@link #recordList}.
 */
@ActivityScope
public class PayRecordListPresenter extends BasePresenter<PayRecordListContract.Model, PayRecordListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * The bills of the page last loaded.
     */
    public MutableLiveData<List<BillEntity>> recordList = new MutableLiveData<>();

    @Inject
    public PayRecordListPresenter(PayRecordListContract.Model model, PayRecordListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * An empty first page shows the empty layout, a failed request the error layout.
     */
    public void recordList(int page, int limit) {
        // A non-zero code toasts the message, shows the error layout and returns before setValue.
        // Otherwise emptiness matters only on page 1: page 1 with no bills shows the empty layout,
        // while page 3 answering [] keeps the content layout and still publishes the empty list.
        request(mModel.recordList(page, limit), new InterceptErrorHandleSubscriber<BaseResponse<BillListEntity>>(mErrorHandler) {
            @Override
            public void onNextIntercept(BaseResponse<BillListEntity> data) {
                if (data.getCode() != 0) {
                    ToasCustUtils.showText(data.getMsg(), 3);
                    mRootView.showErrorLayout();
                    return;
                }
                // No data and no list both become null, so the check below treats them like an
                // empty list and observers may receive null.
                List<BillEntity> list = data.getData() == null ? null : data.getData().getList();
                if ((list == null || list.isEmpty()) && page == 1) {
                    mRootView.showEmptyLayout();
                } else {
                    mRootView.showContentLayout();
                }
                recordList.setValue(list);
            }

            @Override
            public void onError(Throwable t) {
                // The base subscriber handles the throwable before the error layout is shown;
                // recordList is left unchanged.
                super.onError(t);
                mRootView.showErrorLayout();
            }
        });
    }

    /**
     * Runs the call on io with the loader shown, delivers on the main thread, bound to the view's
     * lifecycle.
     */
    private <T> void request(Observable<T> call, InterceptErrorHandleSubscriber<T> subscriber) {
        // The first subscribeOn moves the network call to io; the later one makes subscription,
        // and with it showLoading, run on the main thread. doFinally above the lifecycle binding
        // hides the loader on completion, error or disposal.
        call.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(subscriber);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected app-wide objects after the base presenter tears down.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
