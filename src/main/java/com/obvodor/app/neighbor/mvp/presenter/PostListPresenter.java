/*
 * Handles the post list screen's network work: loading a page of posts, following or unfollowing a
 * user, voting on a poll option, liking or unliking a post, and fetching a contact number. Every
 * method wraps one model call in the same chain: the request runs on an io thread, the result
 * arrives on the main thread, and delivery is bound to the view's lifecycle. Only code 0 counts as
 * success. Only the list load reports failure back to the view; the four actions show a loading
 * indicator for their whole run and, on a non-zero code, only toast the server message. Row
 * indices are carried through unchanged so the view can update the matching item.
 */
package com.obvodor.app.neighbor.mvp.presenter;

import android.app.Application;

import com.obvodor.app.index.mvp.model.entity.PostListEntity;
import com.obvodor.app.neighbor.mvp.contract.PostListContract;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborVoteEntity;
import com.obvodor.app.neighbor.mvp.model.entity.UpdateFollowEntity;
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
 * Requests of the PostList screen; each result goes back through the view.
 */
@FragmentScope
public class PostListPresenter extends BasePresenter<PostListContract.Model, PostListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PostListPresenter(PostListContract.Model model, PostListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 帖子列表
     */
    public void getPostList(boolean allCity, int orderRule, int postType, String communityId, String tagCode, int page, int limit) {
        // All seven filter and paging values go to the model as given; page and limit are not
        // checked here. No loading indicator is shown, and getPostListFail is called both for a
        // non-zero code and for a thrown error, so the view hears of the failure either way.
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
                            mRootView.getPostListFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getPostListFail();
                    }
                });
    }

    /**
     * 关注/取消关注
     */
    public void updateFollow(boolean isFollow, String userId, int position) {
        // The first subscribeOn puts the request on an io thread. The second sits below
        // doOnSubscribe and makes showLoading run on the main thread, because each subscribeOn
        // governs subscription work above it up to the next one. Swapping the two would run the
        // request on the main thread and showLoading on io. doFinally hides the indicator on
        // success, error or lifecycle disposal alike.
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
                            // position and userId are echoed from the call arguments, not read
                            // from the response. With no onError override, a failed request
                            // reaches only the error handler.
                            mRootView.updateFollowSuc(data.getData(), position, userId);
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 投票
     */
    public void votePost(String optionId, int position, int optionPosition) {
        // Same loading and threading chain as updateFollow; only optionId is sent to the server.
        mModel.votePost(optionId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<NeighborVoteEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<NeighborVoteEntity> data) {
                        if (data.getCode() == 0) {
                            // position picks the post and optionPosition the option within it.
                            // Both, with optionId, are echoed from the call, while the
                            // NeighborVoteEntity comes from the response.
                            mRootView.votePostSuc(optionId, position, data.getData(), optionPosition);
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
        // The raw BaseResponse type is used because only the code and message are read.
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
                            // status is the requested state, passed back as given; for example,
                            // postLike(id, true, 4) reports postLikeSuc(true, 4) on code 0.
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
        // Only the post id is sent.
        mModel.getTel(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<Map<String, String>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<Map<String, String>> data) {
                        if (data.getCode() == 0) {
                            // The response map is handed to the view unchanged.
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
        // Cleared after the base cleanup so nothing injected is retained.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
