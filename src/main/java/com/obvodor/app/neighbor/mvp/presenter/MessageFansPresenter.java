/*
 * Loads one page of new fans and hands the view only the record list, feeding the view's generic
 * list callbacks. Unlike the other presenters, it never shows or hides a loading state. The
 * request runs on an IO thread, results arrive on the main thread, and the subscription ends with
 * the view's lifecycle.
 */
package com.obvodor.app.neighbor.mvp.presenter;

import android.app.Application;

import com.obvodor.app.neighbor.mvp.contract.MessageFansContract;
import com.obvodor.app.neighbor.mvp.model.entity.FanstListEntity;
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
 * Requests of the MessageFans screen; each result goes back through the view.
 */
@ActivityScope
public class MessageFansPresenter extends BasePresenter<MessageFansContract.Model, MessageFansContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MessageFansPresenter(MessageFansContract.Model model, MessageFansContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 新粉丝列表; the page goes to the list screen base.
     */
    public void getFansList(int page, int limit) {
        // There is no doOnSubscribe or doFinally, so this request never touches showLoading or
        // hideLoading.
        mModel.getFansList(page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<FanstListEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<FanstListEntity> data) {
                        if (data.getCode() == 0) {
                            // A null body becomes a null list rather than a NullPointerException,
                            // so getListDataSuccess must accept null as well as an empty list.
                            mRootView.getListDataSuccess(data.getData() == null ? null : data.getData().getRecords());
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            mRootView.getListDataFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber handles the error first; the view then gets the same
                        // getListDataFail as for a non-zero code.
                        super.onError(t);
                        mRootView.getListDataFail();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base teardown, so getFansList must be called
        // before onDestroy.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
