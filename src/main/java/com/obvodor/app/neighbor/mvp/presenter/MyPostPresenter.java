/*
 * Drives a my-posts fragment: it pages the user's own posts and runs per-post actions. Those
 * actions list or delist a post, delete it, like it, or fetch a contact number. Every request
 * shares one pipeline: the model call runs on the io pool, and showLoading fires on the main
 * thread at subscription. The answer arrives on the main thread, and hideLoading runs when the
 * stream ends or the view's lifecycle disposes it. A response code of 0 calls the matching view
 * method, while any other code toasts the server message. Only the page load also reports failures
 * to the view.
 */
package com.obvodor.app.neighbor.mvp.presenter;

import android.app.Application;

import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.mvp.contract.MyPostContract;
import java.util.Map;
import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Requests of the MyPost screen; each result goes back through the view.
 */
@FragmentScope
public class MyPostPresenter extends BasePresenter<MyPostContract.Model, MyPostContract.View> {
    /**
     * Dagger injects these fields after the constructor has run, so none of them may be used
     * inside it. They are cleared again in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Dagger supplies the contract's model and view, and BasePresenter keeps them as mModel and
     * mRootView.
     */
    @Inject
    public MyPostPresenter(MyPostContract.Model model, MyPostContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 我的发布; isLoadMore only tells which list path asked.
     */
    public void ownerPost(int page, int limit, String userId, boolean isLoadMore) {
        // userId selects whose posts are fetched, and page and limit pass through unchanged. The
        // subscribeOn nearest doOnSubscribe, the mainThread one, is where showLoading runs. The io
        // one upstream carries the request.
        mModel.ownerPost(page, limit, userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<PostListEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<PostListEntity> data) {
                        if (data.getCode() == 0) {
                            mRootView.ownerPostSuc(data.getData());
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            mRootView.ownerPostFail();
                        }
                    }

                    // This is called for thrown errors, not for non-zero codes. super.onError
                    // hands the throwable to the shared handler before the view hears of the
                    // failure.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.ownerPostFail();
                    }
                });
    }

    /**
     * 上架/下架
     */
    public void updateStatus(String id, boolean status, int position) {
        // status is sent to the model and echoed to updateStatusSuc as requested, not read from
        // the response. position travels only through the closure.
        mModel.updateStatus(id, status)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    // A thrown error never reaches this method and no onError is overridden, so
                    // the view gets no failure callback. Only the shared handler and hideLoading
                    // act.
                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        if (data.getCode() == 0) {
                            mRootView.updateStatusSuc(status, position);
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 删除帖子
     */
    public void deletPost(String id, int position) {
        // Same shape as updateStatus: the id goes to the model, and on code 0 the position goes
        // back to deletPostSuc untouched.
        mModel.deletPost(id)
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
                            mRootView.deletPostSuc(position);
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 点赞/取消点赞
     */
    public void postLike(String id, boolean status, int position) {
        // As in updateStatus, the status sent is the one returned to the view. For example,
        // postLike(id, true, 4) that succeeds calls postLikeSuc(true, 4).
        mModel.postLike(id, status)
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
                            mRootView.postLikeSuc(status, position);
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 联系电话
     */
    public void getTel(String id) {
        mModel.getTel(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<Map<String, String>>>(mErrorHandler) {
                    // The map from the response body goes to the view as it is. Nothing here
                    // checks its keys or whether it is null.
                    @Override
                    public void onNextIntercept(BaseResponse<Map<String, String>> data) {
                        if (data.getCode() == 0) {
                            mRootView.getTel(data.getData());
                        } else {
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
