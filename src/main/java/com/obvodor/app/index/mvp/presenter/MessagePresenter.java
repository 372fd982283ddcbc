/*
 * Message-list presenter: each page is fetched through the model off the main thread, and the view
 * is then driven into an error, empty or content state. The module summary and the records are
 * delivered separately. A second request marks every message read and reports success to the view.
 * Both streams are tied to the view's lifecycle, and server failures surface as toasts.
 */
package com.obvodor.app.index.mvp.presenter;

import android.app.Application;

import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.index.mvp.contract.MessageContract;
import com.obvodor.app.index.mvp.model.entity.MessageEntity;
import com.obvodor.app.message.mvp.model.entity.MessageDetailEntity;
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
 * 消息列表: pages through the user's messages and marks them all read.
 */
@ActivityScope
public class MessagePresenter extends BasePresenter<MessageContract.Model, MessageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MessagePresenter(MessageContract.Model model, MessageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The view's hideLoading ends the refresh or load-more indicator of the page asked for.
     */
    public void getMessageList(int page, int limit) {
        // The request runs on the io scheduler and the view is updated on the main thread.
        // doFinally hides the loading indicator after success and after error alike, so a failed
        // page never leaves a spinner running.
        mModel.getMessageList(page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<MessageEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<MessageEntity> value) {
                        // A non-zero code counts as failure: the server message is toasted, the
                        // error layout is shown, and the method returns before any data reaches
                        // the view.
                        if (value.getCode() != 0) {
                            ToasCustUtils.showText(value.getMsg(), 3);
                            mRootView.showErrorLayout();
                            return;
                        }
                        MessageEntity data = value.getData();
                        // The module summary is passed even when data is null, as null, so the
                        // view can clear it.
                        mRootView.messageModuleSuc(data == null ? null : data.getModuleMsgVo());
                        // Only the first page can produce the empty state. For example, page 1
                        // with 0 records shows the empty layout, while page 2 with 0 records keeps
                        // the content layout so the items already loaded stay visible.
                        if (page <= 1 && (data == null || data.getRecords() == null || data.getRecords().isEmpty())) {
                            mRootView.showEmptyLayout();
                        } else {
                            mRootView.showContentLayout();
                        }
                        // The list handed to the view is never null; missing records become an
                        // empty list, which also lets the view finish a load-more that returned
                        // nothing.
                        mRootView.messageListSuc(data == null || data.getRecords() == null
                                ? new java.util.ArrayList<>() : data.getRecords());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError is called first so the base subscriber's handling still
                        // runs before the error layout replaces the list.
                        super.onError(t);
                        mRootView.showErrorLayout();
                    }
                });
    }

    /**
     * 消息一键已读
     */
    public void messageReadAll() {
        // No loading indicator or error layout is involved here; a failed code only shows a toast,
        // and success lets the view refresh its read state.
        mModel.messageReadAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<MessageDetailEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<MessageDetailEntity> value) {
                        if (value.getCode() == 0) {
                            mRootView.messageReadAllSuc();
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs before the injected fields are released.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
