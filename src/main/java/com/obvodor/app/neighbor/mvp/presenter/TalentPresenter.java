/*
 * Loads talent posts and follows or unfollows their authors for the Talent screen. Requests run on
 * an io thread, results arrive on the main thread, and delivery is stopped when the view's
 * lifecycle ends. Only code 0 counts as success. The list load never shows a loading indicator and
 * always reports failure to the view. Following shows an indicator for its whole run and only
 * toasts the server message on failure.
 */
package com.obvodor.app.neighbor.mvp.presenter;

import android.app.Application;

import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.mvp.contract.TalentContract;
import com.obvodor.app.neighbor.mvp.model.entity.UpdateFollowEntity;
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
 * Requests of the Talent screen; each result goes back through the view.
 */
@FragmentScope
public class TalentPresenter extends BasePresenter<TalentContract.Model, TalentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public TalentPresenter(TalentContract.Model model, TalentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 达人帖列表
     */
    public void getPostList(boolean allCity, int orderRule, int postType, String communityId, String tagCode, int page, int limit) {
        // Takes the same seven filter and paging arguments as PostListPresenter.getPostList and
        // passes them to the model unchanged; nothing is fixed or checked here.
        mModel.getPostList(allCity, orderRule, postType, communityId, tagCode, page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<PostListEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<PostListEntity> data) {
                        if (data.getCode() == 0) {
                            mRootView.getPostListSuc(data.getData());
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                            // A non-zero code reaches the view through the same failure callback
                            // as a network error.
                            mRootView.getPostListFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base class handles the error first; then the view is told, so a list
                        // load never ends without a callback.
                        super.onError(t);
                        mRootView.getPostListFail();
                    }
                });
    }

    /**
     * 关注/取消关注
     */
    public void updateFollow(boolean isFollow, String userId, int position) {
        // The second subscribeOn sits below doOnSubscribe, so showLoading runs on the main thread
        // while the request stays on io. doFinally hides the indicator however the chain ends,
        // including disposal by the lifecycle binding.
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
                        if (data.getCode() == 0) {
                            // Only position is echoed back, not userId as in PostListPresenter, so
                            // the view locates the row by position alone.
                            mRootView.updateFollowSuc(data.getData(), position);
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup so the injected helpers are no longer referenced.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
