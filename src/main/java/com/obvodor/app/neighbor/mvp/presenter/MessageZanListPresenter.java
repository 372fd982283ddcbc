/*
 * Loads one page of like notifications and hands the result to the view. getMessageZanList asks
 * the model for the page, runs the request on the io pool and shows a loading state. It reports
 * either the page data or a failure, always on the main thread. A non-zero response code is
 * toasted and reported as a failure. A thrown error goes to the shared error handler first and
 * then to the same failure callback. onDestroy drops the injected helpers, so every request has to
 * start before it runs.
 */
package com.obvodor.app.neighbor.mvp.presenter;

import android.app.Application;

import com.obvodor.app.neighbor.mvp.contract.MessageZanListContract;
import com.obvodor.app.neighbor.mvp.model.entity.MessageZanEntity;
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
 * Requests of the MessageZanList screen; each result goes back through the view.
 */
@ActivityScope
public class MessageZanListPresenter extends BasePresenter<MessageZanListContract.Model, MessageZanListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MessageZanListPresenter(MessageZanListContract.Model model, MessageZanListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 点赞消息列表
     */
    public void getMessageZanList(int page, int limit) {
        // The first subscribeOn puts the model request on the io pool. The later
        // subscribeOn(mainThread) decides where doOnSubscribe runs, so showLoading happens on the
        // main thread. doFinally hides the loading state on success, on error and on disposal by
        // the lifecycle binding alike.
        mModel.getMessageZanList(page, limit)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<MessageZanEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<MessageZanEntity> data) {
                        if (data.getCode() == 0) {
                            mRootView.getMessageZanListSuc(data.getData());
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            mRootView.getMessageZanListFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getMessageZanListFail();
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
