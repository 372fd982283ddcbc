/*
 * Backs a my-comments list in a fragment scope: it loads pages of the user's commented posts and
 * deletes one comment by id. Each request runs on the io pool, with a loading state shown on the
 * main thread. Results come back to the view on the main thread, bound to the view's lifecycle so
 * they stop when it ends. Code 0 means success; any other code toasts the server message. The page
 * load reports failure for both bad codes and thrown errors, while the delete only ever reports
 * success.
 */
package com.obvodor.app.neighbor.mvp.presenter;

import android.app.Application;

import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.mvp.contract.MyCommentPostContract;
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
 * Requests of the MyCommentPost screen; each result goes back through the view.
 */
@FragmentScope
public class MyCommentPostPresenter extends BasePresenter<MyCommentPostContract.Model, MyCommentPostContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MyCommentPostPresenter(MyCommentPostContract.Model model, MyCommentPostContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 我的评论; isLoadMore only tells which list path asked.
     */
    public void postComment(int page, int limit, boolean isLoadMore) {
        // Page and limit go straight to the model, and nothing here checks their range. doFinally
        // hides the loading state after success, error or lifecycle disposal alike.
        mModel.postComment(page, limit)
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
                            mRootView.postCommentSuc(data.getData());
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            mRootView.postCommentFail();
                        }
                    }

                    // super.onError runs the shared error handler first. The view then receives
                    // the same failure callback as for a non-zero code.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.postCommentFail();
                    }
                });
    }

    /**
     * 删除评论
     */
    public void deletComment(String id, int position) {
        // Only the id goes to the model. The position stays in the closure and is passed to
        // deletCommentSuc, so the view gets back the index it supplied even if its list changed in
        // the meantime.
        mModel.deletComment(id)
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
                            mRootView.deletCommentSuc(position);
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * BasePresenter's own teardown runs first and the injected fields are cleared after it. No
     * request should start once this has run, because a new subscriber would be built with a null
     * error handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
