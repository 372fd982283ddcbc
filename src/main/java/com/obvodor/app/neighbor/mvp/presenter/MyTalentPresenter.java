/*
 * Manages a fragment listing the user's talent posts. It pages them and runs single-post actions
 * that refresh, list or delist, or delete a post. It also fetches the tag list needed to edit one.
 * All requests share one pipeline: the model call runs on the io pool, and showLoading runs on the
 * main thread when the subscription starts. Results are delivered on the main thread, and
 * hideLoading runs when the stream finishes or the view's lifecycle disposes it. Code 0 means
 * success; any other code shows the server message as a toast. Only the page load reports failures
 * back to the view.
 */
package com.obvodor.app.neighbor.mvp.presenter;

import android.app.Application;

import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.mvp.contract.MyTalentContract;
import com.obvodor.app.neighbor.mvp.model.entity.IsSkillUserEntity;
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
 * Requests of the MyTalent screen; each result goes back through the view.
 */
@FragmentScope
public class MyTalentPresenter extends BasePresenter<MyTalentContract.Model, MyTalentContract.View> {
    /**
     * These fields are injected after construction and set to null in onDestroy, so they are only
     * usable between those two points.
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
    public MyTalentPresenter(MyTalentContract.Model model, MyTalentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 我的达人帖; isLoadMore only tells which list path asked.
     */
    public void getMyTalentList(int page, int limit, String userId, boolean isLoadMore) {
        // userId picks the owner whose posts are paged. The order of the two subscribeOn calls
        // matters: the io one moves the request off the main thread, and the mainThread one keeps
        // showLoading on it.
        mModel.getMyTalentList(page, limit, userId)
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
                            mRootView.getMyTalentListSuc(data.getData());
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            mRootView.getMyTalentListFail();
                        }
                    }

                    // Thrown errors go to the shared handler through super.onError, then to the
                    // same failure callback as a non-zero code.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getMyTalentListFail();
                    }
                });
    }

    /**
     * 刷新达人帖
     */
    public void getMyTalentUpdate(String id) {
        // getMyTalentUpdateSuc receives neither the id nor the response body. On a non-zero code
        // only a toast follows, and on a thrown error only the shared handler acts.
        mModel.getMyTalentUpdate(id)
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
                            mRootView.getMyTalentUpdateSuc();
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 上架/下架达人帖
     */
    public void getMyTalentOnOff(String id, boolean status) {
        // status is forwarded to the model only. Unlike MyPostPresenter.updateStatus, the success
        // callback here gets neither a status nor a position.
        mModel.getMyTalentOnOff(id, status)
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
                            mRootView.getMyTalentOnOffSuc();
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 删除达人帖
     */
    public void deletPost(String id, int position) {
        // position is not sent to the model. It stays in the closure and returns to deletPostSuc
        // as given, so it is the index the view had when it asked.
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
     * 达人标签; the post to edit goes back with them.
     */
    public void skillTagList(PostListEntity.RecordsBean bean) {
        // The request takes no arguments. bean is captured by the closure and handed back with the
        // tags, so the view receives the tags together with the same post object it passed in.
        mModel.skillTagList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<IsSkillUserEntity>>(mErrorHandler) {
                    // On a non-zero code the view gets no tags; it sees only the toast and
                    // hideLoading.
                    @Override
                    public void onNextIntercept(BaseResponse<IsSkillUserEntity> data) {
                        if (data.getCode() == 0) {
                            mRootView.skillTagListSuc(bean, data.getData());
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * super.onDestroy runs before the fields are cleared. Subscribers already built keep the error
     * handler they were given.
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
