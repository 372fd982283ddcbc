/*
 * Drives the article detail screen with three independent requests: loading the article, posting a
 * comment or reply, and sending the like state. Each runs on io, answers on the main thread and is
 * bound to the view's lifecycle. Only the comment request shows a loading dialog. The detail
 * request reports server and network failures through one callback. Comment and like report only
 * server answers, with the message, and leave network errors to the error handler.
 */
package com.obvodor.app.information.mvp.presenter;

import android.app.Application;

import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.information.mvp.contract.InformationDetailContract;
import com.obvodor.app.information.mvp.model.entity.Information;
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
 * Detail of one information article: loading it, commenting on it and liking it.
 */
@ActivityScope
public class InformationDetailPresenter extends BasePresenter<InformationDetailContract.Model, InformationDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public InformationDetailPresenter(InformationDetailContract.Model model, InformationDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取资讯详情
     */
    public void getInformationDetail(String id) {
        // No loading dialog and no doFinally here: the view learns the outcome only through the
        // success or fail callback.
        mModel.getInformationDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<Information>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<Information> value) {
                        // Code 0 hands over the data even when it is null: the view treats that
                        // as a missing article.
                        if (value.getCode() == 0) {
                            mRootView.getInformationDetailSuccess(value.getData());
                        } else {
                            mRootView.getInformationDetailFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the handler has seen a network error, it ends in the same fail
                        // callback as a non-zero code.
                        mRootView.getInformationDetailFail();
                    }
                });
    }

    /**
     * 评论or回复
     */
    public void comment(String id, String replyId, String comment) {
        // showLoading runs on the main thread because of the later subscribeOn, and doFinally
        // hides the dialog after success, error or disposal by the lifecycle.
        mModel.comment(id, replyId, comment)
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
                            mRootView.commentSuccess();
                        } else {
                            mRootView.commentFail(value.getMsg());
                        }
                    }
                });
    }

    /**
     * 点赞
     */
    public void like(String id, boolean status) {
        // status is forwarded unchanged to the model, and nothing here flips or stores it. A
        // network error reaches the error handler only, with no call to likeFail.
        mModel.like(id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse value) {
                        if (value.getCode() == 0) {
                            mRootView.likeSuccess();
                        } else {
                            mRootView.likeFail(value.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Runs the base class's teardown first, then drops the four injected references.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
