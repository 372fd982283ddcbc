/*
 * Fetches one message by id through the model and hands it to the detail view. The network call
 * runs on an IO thread, while the loading indicator is shown and hidden on the main thread. A
 * response with code 0 reaches the view, and any other code only raises a toast with the server's
 * message. Dagger builds the presenter once per activity, and onDestroy drops the injected
 * references.
 */
package com.obvodor.app.message.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.message.mvp.contract.MessageDetailContract;
import com.obvodor.app.message.mvp.model.entity.MessageDetailEntity;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Loads the message that the detail screen shows.
 */
@ActivityScope
public class MessageDetailPresenter extends BasePresenter<MessageDetailContract.Model, MessageDetailContract.View> {
    /**
     * Passed to the subscriber below, which takes it for errors of the request stream.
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
    public MessageDetailPresenter(MessageDetailContract.Model model, MessageDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 消息详情
     */
    public void getMessageDetail(String id) {
        // The first subscribeOn(io) is nearest the source, so the network call runs there. The
        // second subscribeOn(main) only moves doOnSubscribe, so showLoading runs on the UI thread.
        // observeOn brings the result and doFinally's hideLoading back to the main thread, whether
        // the call succeeds, fails or is disposed.
        mModel.getMessageDetail(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<MessageDetailEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<MessageDetailEntity> value) {
                        // Code 0 is the only success case; the data may still be null and is
                        // passed on as is.
                        if (value.getCode() == 0) {
                            mRootView.getMessageDetailSuc(value.getData());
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
