/*
 * Runs three requests for a fans and follows screen: a fans page, a follows page and a follow
 * toggle. Each goes through the injected model on an IO thread, delivers on the main thread, shows
 * and hides the view's loading state, and is tied to the view's lifecycle. A response with code 0
 * goes to the view's success callback, while any other code shows the server message as a toast.
 * The injected fields are dropped in onDestroy.
 */
package com.obvodor.app.neighbor.mvp.presenter;

import android.app.Application;

import com.obvodor.app.neighbor.mvp.contract.FansListContract;
import com.obvodor.app.neighbor.mvp.model.entity.FanstListEntity;
import com.obvodor.app.neighbor.mvp.model.entity.UpdateFollowEntity;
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
 * Requests of the FansList screen; each result goes back through the view.
 */
@ActivityScope
public class FansListPresenter extends BasePresenter<FansListContract.Model, FansListContract.View> {
    /**
     * Field injection fills these after the constructor returns, so they are still null inside the
     * constructor.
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
    public FansListPresenter(FansListContract.Model model, FansListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 粉丝列表
     */
    public void getFansList(int page, int limit, String userId) {
        // The first subscribeOn runs the request on an IO thread; the second, placed after
        // doOnSubscribe, makes showLoading run on the main thread. doFinally hides the loading
        // state on success, error or disposal alike.
        mModel.getFansList(page, limit, userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<FanstListEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<FanstListEntity> data) {
                        // On code 0 the body goes to the view as returned, with no null check,
                        // unlike MessageFansPresenter. Any other code toasts the server message
                        // and reports failure.
                        if (data.getCode() == 0) {
                            mRootView.getFansListSuc(data.getData());
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            mRootView.getFansListFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Lets the injected error handler deal with the error first, then tells
                        // the view the fans page failed.
                        super.onError(t);
                        mRootView.getFansListFail();
                    }
                });
    }

    /**
     * 关注列表
     */
    public void getFollowsList(int page, int limit, String userId) {
        // Same pipeline as getFansList, but with its own success and failure callbacks, so the
        // view can tell which list a result belongs to even though both share one loading
        // indicator.
        mModel.getFollowsList(page, limit, userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<FanstListEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<FanstListEntity> data) {
                        if (data.getCode() == 0) {
                            mRootView.getFollowsListSuc(data.getData());
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            mRootView.getFollowsListFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getFollowsListFail();
                    }
                });
    }

    /**
     * 关注/取消关注
     */
    public void updateFollow(boolean isFollow, String userId, int position) {
        // position and userId are captured by the callback and handed back unchanged, so the view
        // knows which row the new relation belongs to.
        mModel.updateFollow(isFollow, userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<UpdateFollowEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<UpdateFollowEntity> data) {
                        // Unlike the list requests, a non-zero code only shows a toast, and there
                        // is no onError override. On failure the view gets no callback, and only
                        // hideLoading runs.
                        if (data.getCode() == 0) {
                            mRootView.updateFollowSuc(data.getData(), position, userId);
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are cleared, so no request
        // method may be called after onDestroy.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
