/*
 * Drives the lease contract list: it fetches pages of contracts and lets the user refuse or delete
 * a contract, or fetch a preview link for one. getHouseContract reports either the page's records
 * or a failure to the view, and always ends the refresh state. The three row actions show a
 * loading indicator and report success with the row's list position, so the view can update just
 * that row. Every request runs on an I/O thread, delivers on the main thread and is disposed with
 * the view's lifecycle. A response counts as successful only when its code is 0.
 */
package com.obvodor.app.house.mvp.presenter;

import android.app.Application;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.entity.RecordsWrap;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.house.mvp.contract.HouseContractContract;
import com.obvodor.app.house.mvp.model.entity.HouseContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Inject;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the lease contract list: pages the contracts and refuses, deletes or previews one.
 */
@ActivityScope
public class HouseContractPresenter extends BasePresenter<HouseContractContract.Model, HouseContractContract.View> {
    /**
     * Handed to each subscriber so thrown errors get the shared handling; null after onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public HouseContractPresenter(HouseContractContract.Model model, HouseContractContract.View rootView) {
        super(model, rootView);
    }

    /**
     * page and limit are passed to the model unchanged. No loading indicator is shown here; the
     * list's refresh state is used instead, and doFinally ends it whether the page arrived, failed
     * or was disposed.
     */
    public void getHouseContract(int page, int limit) {
        mModel.getHouseContract(page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.endRefresh())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<RecordsWrap<HouseContract>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<RecordsWrap<HouseContract>> response) {
                        // On a non-zero code both the toast and getListDataFail run, so the view
                        // gets the same failure signal as for a network error.
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            mRootView.getListDataFail();
                            return;
                        }
                        // A null data wrapper is passed on as a null record list, so the view must
                        // accept null as well as an empty list.
                        mRootView.getListDataSuccess(response.getData() == null ? null : response.getData().getRecords());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the shared error handler report the throwable first;
                        // the view is then told the load failed, matching the non-zero-code
                        // branch.
                        super.onError(t);
                        mRootView.getListDataFail();
                    }
                });
    }

    /**
     * position is not sent to the server; it is only echoed back on success so the view knows
     * which row to change. The two subscribeOn calls put the request on an I/O thread and
     * showLoading on the main thread.
     */
    public void refuseContract(String id, int position) {
        mModel.refuseContract(id)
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
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            return;
                        }
                        mRootView.refuseContractSuccess(position);
                    }
                });
    }

    /**
     * Same flow as refuseContract: the row at position is reported only after code 0, and a failed
     * delete leaves the list untouched apart from the toast.
     */
    public void deleteContract(String id, int position) {
        mModel.deleteContract(id)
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
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            return;
                        }
                        mRootView.deleteContractSuccess(position);
                    }
                });
    }

    /**
     * The whole response, not just its data, is handed to the view, so the view reads the preview
     * URL out of it itself.
     */
    public void getPreViewUrl(String id) {
        mModel.getPreViewUrl(id)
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
                        if (response.getCode() != 0) {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            return;
                        }
                        mRootView.getPreViewUrlSuccess(response);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Drops the injected references after the base teardown; no request may start afterwards
        // because mErrorHandler is then null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
