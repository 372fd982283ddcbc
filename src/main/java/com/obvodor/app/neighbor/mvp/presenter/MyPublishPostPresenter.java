/*
 * Serves a user's profile page: getHomeBaseData loads the profile data behind a pull-to-refresh,
 * and updateFollow follows or unfollows that user. Both calls go through the model. Each hands its
 * result to the view on the main thread, and only while the view's lifecycle lasts. A response
 * code of 0 means success; otherwise the server message is toasted and the view hears nothing
 * more. The profile load ends with hideRefresh rather than the showLoading and hideLoading pair.
 */
package com.obvodor.app.neighbor.mvp.presenter;

import android.app.Application;

import com.obvodor.app.neighbor.mvp.contract.MyPublishPostContract;
import com.obvodor.app.neighbor.mvp.model.entity.HomeBaseData;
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
 * Requests of the MyPublishPost screen; each result goes back through the view.
 */
@ActivityScope
public class MyPublishPostPresenter extends BasePresenter<MyPublishPostContract.Model, MyPublishPostContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MyPublishPostPresenter(MyPublishPostContract.Model model, MyPublishPostContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 个人主页资料; the pull-to-refresh ends whatever the answer.
     */
    public void getHomeBaseData(String userId) {
        // There is no doOnSubscribe, so nothing has to run on the main thread at subscription and
        // one subscribeOn(io) is enough. doFinally ends the refresh on success, on error and on
        // disposal.
        mModel.getHomeBaseData(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideRefresh())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<HomeBaseData>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<HomeBaseData> data) {
                        if (data.getCode() == 0) {
                            mRootView.getHomeBaseDataSuc(data.getData());
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * 关注/取消关注
     */
    public void updateFollow(boolean isFollow, String userId) {
        // isFollow selects the action sent to the model. userId is both sent and returned to
        // updateFollowSuc with the response entity, so the view knows which user changed.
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
                            mRootView.updateFollowSuc(data.getData(), userId);
                        } else {
                            ToasCustUtils.showText(data.getMsg(), 3);
                        }
                    }
                });
    }

    /**
     * super.onDestroy runs first, then the injected references are dropped. Requests started after
     * this would build subscribers with a null error handler.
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
