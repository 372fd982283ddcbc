/*
 * Presenter that sends two community requests through the model and reports each outcome to the
 * view. Both share one RxJava chain: the request runs on an io thread, while the loading hooks and
 * the callbacks run on the main thread, and the subscription is bound to the view's lifecycle.
 * Only code 0 counts as success; any other code toasts the server message. The injected framework
 * objects are released in onDestroy.
 */
package com.obvodor.app.index.mvp.presenter;

import android.app.Application;

import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.index.mvp.contract.ChoiceCommunityContract;
import com.obvodor.app.app.utils.toast.ToasCustUtils;
import com.obvodor.app.index.mvp.model.entity.CommunityEntity;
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
 * Loads the communities of the choice screen and switches the user's community.
 */
@ActivityScope
public class ChoiceCommunityPresenter extends BasePresenter<ChoiceCommunityContract.Model, ChoiceCommunityContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ChoiceCommunityPresenter(ChoiceCommunityContract.Model model, ChoiceCommunityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取社区
     *
     * @param isShowDialog whether the loading dialog is shown while the request runs
     */
    public void getCommunity(boolean isShowDialog, String communityId, String communityName, int countyId,
                             double latitude, double longitude) {
        // The filters and coordinates go to the model unchanged. isShowDialog gates only
        // showLoading; doFinally calls hideLoading either way, so a silent load still calls it
        // once when the stream ends.
        mModel.getCommunity(communityId, communityName, countyId, latitude, longitude)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // This runs on subscription, and the later subscribeOn(mainThread) decides its
                    // thread. The dialog therefore opens on the main thread, while the first
                    // subscribeOn keeps the request itself on io.
                    if (isShowDialog) {
                        mRootView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<CommunityEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<CommunityEntity> value) {
                        // Any code other than 0 both toasts and calls getCommunitySucFail, so the
                        // view leaves its waiting state in either outcome.
                        if (value.getCode() == 0) {
                            mRootView.getCommunitySuc(value.getData());
                        } else {
                            ToasCustUtils.showText(value.getMsg(), 3);
                            mRootView.getCommunitySucFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the exception to the error handler first. The view
                        // then gets the same failure callback that a refused code gets.
                        super.onError(t);
                        mRootView.getCommunitySucFail();
                    }
                });
    }

    /**
     * 切换小区
     */
    public void switchCommunity(String communityId, String communityName) {
        // The loading dialog is always shown here. switchCommunitySuc receives the passed id and
        // name, not data from the response, so the view gets back exactly what it asked for.
        mModel.switchCommunity(communityId, communityName)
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
                            mRootView.switchCommunitySuc(communityId, communityName);
                        } else {
                            // A refused switch only toasts. The view gets no failure callback, and
                            // a transport error reaches only the error handler.
                            ToasCustUtils.showText(value.getMsg(), 3);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the presenter stops holding these objects once its
        // scope ends.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
