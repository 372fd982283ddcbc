/*
 * Loads one page of comment messages for a screen. The model's request runs on an IO thread, the
 * view shows loading on subscribe and hides it at the end. The result comes back on the main
 * thread as either the whole MessageCommentEntity or a failure callback, and the subscription ends
 * with the view's lifecycle.
 */
package com.obvodor.app.neighbor.mvp.presenter;

import android.app.Application;

import com.obvodor.app.neighbor.mvp.contract.MessageCommentListContract;
import com.obvodor.app.neighbor.mvp.model.entity.MessageCommentEntity;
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
 * Requests of the MessageCommentList screen; each result goes back through the view.
 */
@ActivityScope
public class MessageCommentListPresenter extends BasePresenter<MessageCommentListContract.Model, MessageCommentListContract.View> {
    /**
     * Filled by field injection after the constructor returns, and cleared in onDestroy.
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
    public MessageCommentListPresenter(MessageCommentListContract.Model model, MessageCommentListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 评论消息列表
     */
    public void getMessageCommentList(int page, int limit) {
        // doOnSubscribe sits between two subscribeOn calls, so showLoading runs on the main thread
        // while the request itself runs on IO.
        mModel.getMessageCommentList(page, limit)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<MessageCommentEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<MessageCommentEntity> data) {
                        // Failure reaches the view two ways: a non-zero code after the server
                        // message is toasted, and a thrown error after the error handler has seen
                        // it.
                        if (data.getCode() == 0) {
                            mRootView.getMessageCommentListSuc(data.getData());
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            mRootView.getMessageCommentListFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getMessageCommentListFail();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base teardown, so getMessageCommentList must
        // not be called afterwards.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
