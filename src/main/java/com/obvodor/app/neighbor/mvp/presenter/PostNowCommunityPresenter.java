/*
 * Loads the banner entries for the current-community post screen and passes them to its view. The
 * request runs on an io thread, its result is delivered on the main thread, and delivery stops
 * when the view's lifecycle ends. A response code of 0 delivers the list through queryBannerSuc; a
 * non-zero code or a thrown error both end in queryBannerFail, so the view always gets one answer
 * per call. onDestroy releases the injected helpers once the base class has cleaned up.
 */
package com.obvodor.app.neighbor.mvp.presenter;

import android.app.Application;

import com.obvodor.app.neighbor.mvp.contract.PostNowCommunityContract;
import com.obvodor.app.neighbor.mvp.model.entity.NeighborBannerEntity;
import java.util.List;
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
 * Requests of the PostNowCommunity screen; each result goes back through the view.
 */
@FragmentScope
public class PostNowCommunityPresenter extends BasePresenter<PostNowCommunityContract.Model, PostNowCommunityContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PostNowCommunityPresenter(PostNowCommunityContract.Model model, PostNowCommunityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 轮播图
     */
    public void queryBanner(int showLocation, List<Integer> showTypes) {
        // The location and type filters go to the model as given; this banner load shows no
        // loading indicator.
        mModel.queryBanner(showLocation, showTypes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<List<NeighborBannerEntity>>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<List<NeighborBannerEntity>> data) {
                        if (data.getCode() == 0) {
                            mRootView.queryBannerSuc(data.getData());
                        } else {
                            // The server message is shown first, then the same failure callback as
                            // for an error.
                            ToasCustUtils.showText(data.getMsg(), 3);
                            mRootView.queryBannerFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base handling runs before the view is told, so the view's callback
                        // comes last.
                        super.onError(t);
                        mRootView.queryBannerFail();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after super.onDestroy, leaving the presenter without injected references.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
