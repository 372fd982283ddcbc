/*
 * Serves a saved-posts screen: it fetches pages of the user's collected posts and toggles the
 * collected state of a single post. Both calls go to the model and run on the io pool while a
 * loading state is shown. The answer reaches the view on the main thread, and only while the
 * view's lifecycle lasts. A response code of 0 counts as success; any other code shows the server
 * message as a toast. Only the list call also tells the view of failure, so that screen hears
 * about both bad codes and thrown errors.
 */
package com.obvodor.app.neighbor.mvp.presenter;

import android.app.Application;

import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.mvp.contract.MyCollectionPostContract;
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
 * Requests of the MyCollectionPost screen; each result goes back through the view.
 */
@ActivityScope
public class MyCollectionPostPresenter extends BasePresenter<MyCollectionPostContract.Model, MyCollectionPostContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MyCollectionPostPresenter(MyCollectionPostContract.Model model, MyCollectionPostContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 我的收藏
     */
    public void getPostCollectionList(int page, int limit) {
        // The io subscribeOn governs where the request runs. The mainThread subscribeOn governs
        // where showLoading in doOnSubscribe runs. observeOn brings results back to the main
        // thread for the view.
        mModel.getPostCollectionList(page, limit)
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
                            mRootView.getPostCollectionListSuc(data.getData());
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            mRootView.getPostCollectionListFail();
                        }
                    }

                    // super.onError lets the shared RxErrorHandler deal with the throwable before
                    // the view is told the page failed.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getPostCollectionListFail();
                    }
                });
    }

    /**
     * 收藏/取消收藏
     */
    public void collect(String id, boolean status, int position) {
        // The position is captured when the call starts and is handed back unchanged on success.
        // It is also passed to the model along with the id and status.
        mModel.collect(id, status, position)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    // There is no onError override here. A thrown error reaches only the shared
                    // handler, and the view sees just hideLoading, never a failure callback.
                    @Override
                    public void onNextIntercept(BaseResponse data) {
                        if (data.getCode() == 0) {
                            mRootView.collectSuc(position);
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
