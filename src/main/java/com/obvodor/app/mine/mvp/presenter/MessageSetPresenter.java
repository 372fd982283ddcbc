/*
 * Reads and writes the three push switches of the message settings screen through the model. Both
 * requests run on an IO thread, show and hide loading on the main thread and are bound to the
 * view's lifecycle. getPushState hands the PushStateEntity to the view. updatePushState always
 * sends all three switch values together and, on success, returns only its flag argument so the
 * view knows which switch the change was for. Non-zero codes toast the server message and call
 * nothing on the view.
 */
package com.obvodor.app.mine.mvp.presenter;

import android.app.Application;

import com.obvodor.app.mine.mvp.contract.MessageSetContract;
import com.obvodor.app.mine.mvp.model.entity.PushStateEntity;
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
 * Requests of the MessageSet screen; each result goes back through the view.
 */
@ActivityScope
public class MessageSetPresenter extends BasePresenter<MessageSetContract.Model, MessageSetContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MessageSetPresenter(MessageSetContract.Model model, MessageSetContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取推送状态
     */
    public void getPushState() {
        mModel.getPushState()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<PushStateEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<PushStateEntity> data) {
                        if (data.getCode() == 0) {
                            // The entity goes to the view as received, possibly null.
                            mRootView.getPushStateSuc(data.getData());
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 更新推送状态; flag names the switch that changed.
     */
    public void updatePushState(boolean neighborStatus, boolean propertyStatus, boolean systemStatus, int flag) {
        // The model receives all three values, not only the changed one, so the caller must also
        // pass the current value of the two untouched switches.
        mModel.updatePushState(neighborStatus, propertyStatus, systemStatus)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        if (data.getCode() == 0) {
                            // flag is never sent to the server and comes from the argument. For
                            // example, updatePushState(true, false, true, 2) reports
                            // updatePushStateSuc(2) on code 0.
                            mRootView.updatePushStateSuc(flag);
                        } else {
                            // No view callback runs here, so the view is not told that the change
                            // was rejected.
                            ToasCustUtils.showText(data.getMsg(), 3);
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
