/*
 * Backs the pending-bills screen. pendingList fetches one page, picks the empty, content or error
 * layout, and publishes the communities through the pendingList LiveData. payBillDetail and
 * updatePeriod work on single bills. All three go through request, so the loader shows on
 * subscribe and hides however the call ends. Layouts are switched directly on the view, while the
 * list itself reaches observers only through the LiveData.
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

import com.obvodor.app.pay.mvp.contract.PayPendingListContract;
import com.obvodor.app.pay.mvp.model.entity.PendingListEntity;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Pending bills by community (published through {@link #pendingList}), the status of a bill after
 * paying, and changing a bill's period count.
 */
@ActivityScope
public class PayPendingListPresenter extends BasePresenter<PayPendingListContract.Model, PayPendingListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * The latest list of communities with their pending bills.
     */
    public MutableLiveData<List<PendingListEntity.ListBean>> pendingList = new MutableLiveData<>();

    /**
     * Told when the server accepted a new period count, with the bill recomputed for it.
     */
    public interface Callback {
        /**
         * PayPendingDetailPresenter.updatePeriod takes this same type.
         */
        void updatePeriodSuccess(BillEntity data);
    }

    @Inject
    public PayPendingListPresenter(PayPendingListContract.Model model, PayPendingListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * An empty answer shows the empty layout, a failed request the error layout.
     */
    public void pendingList(int page, int limit) {
        request(mModel.pendingList(page, limit), new InterceptErrorHandleSubscriber<BaseResponse<PendingListEntity>>(mErrorHandler) {
            @Override
            public void onNextIntercept(BaseResponse<PendingListEntity> data) {
                // A non-zero code returns before setValue, so the LiveData keeps the previous list
                // while the error layout shows.
                if (data.getCode() != 0) {
                    ToasCustUtils.showText(data.getMsg(), 3);
                    mRootView.showErrorLayout();
                    return;
                }
                // A missing payload counts as empty. For example, code 0 with null data gives list
                // null, shows the empty layout, and observers then receive null.
                List<PendingListEntity.ListBean> list = data.getData() == null ? null : data.getData().getList();
                if (list == null || list.isEmpty()) {
                    mRootView.showEmptyLayout();
                } else {
                    mRootView.showContentLayout();
                }
                // setValue must be called on the main thread; request's observeOn(mainThread)
                // ensures that. An empty answer replaces any earlier list.
                pendingList.setValue(list);
            }

            @Override
            public void onError(Throwable t) {
                // After the error handler has run, the error layout is shown; the LiveData is left
                // unchanged.
                super.onError(t);
                mRootView.showErrorLayout();
            }
        });
    }

    /**
     * Unlike the detail presenter's version, this request takes only the bill id.
     */
    public void payBillDetail(String billId) {
        request(mModel.payBillDetail(billId), new InterceptErrorHandleSubscriber<BaseResponse<BillEntity>>(mErrorHandler) {
            @Override
            public void onNextIntercept(BaseResponse<BillEntity> data) {
                if (data.getCode() == 0) {
                    mRootView.payBillDetailSuc(data);
                } else {
                    mRootView.payBillDetailFail(data.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.payBillDetailFail(t.getMessage());
            }
        });
    }

    /**
     * Sends the community id along with the bill id and the new period count. On code 0 with a
     * bill the callback receives it; otherwise the server's message is toasted.
     */
    public void updatePeriod(String communityId, String billId, String periodNum, Callback callback) {
        request(mModel.updatePeriod(communityId, billId, periodNum), new InterceptErrorHandleSubscriber<BaseResponse<BillEntity>>(mErrorHandler) {
            @Override
            public void onNextIntercept(BaseResponse<BillEntity> data) {
                if (data.getCode() == 0 && data.getData() != null) {
                    callback.updatePeriodSuccess(data.getData());
                } else {
                    ToasCustUtils.showText(data.getMsg(), 3);
                }
            }
        });
    }

    /**
     * Runs the call on io with the loader shown, delivers on the main thread, bound to the view's
     * lifecycle.
     */
    private <T> void request(Observable<T> call, InterceptErrorHandleSubscriber<T> subscriber) {
        // The second subscribeOn makes showLoading run on the main thread while the call itself
        // runs on io. doFinally hides the loader on success, error or disposal.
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
        // Cleared after the base cleanup. pendingList is not reset here.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
