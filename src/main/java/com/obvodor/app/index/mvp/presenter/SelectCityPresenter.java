/*
 * Fetches the city list from the model on an io thread and delivers it to the view on the main
 * thread. A non-empty list goes to getCityListSuc, and a missing or empty one goes to
 * showEmptyLayout. A failed request goes to the error handler and then showErrorLayout. In every
 * case hideLoading ends the indicator, the request is tied to the view's lifecycle, and onDestroy
 * drops the injected helpers.
 */
package com.obvodor.app.index.mvp.presenter;

import android.app.Application;

import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.index.mvp.contract.SelectCityContract;
import com.obvodor.app.index.mvp.model.entity.CityWrap;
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
 * Loads the cities of the city picker.
 */
@ActivityScope
public class SelectCityPresenter extends BasePresenter<SelectCityContract.Model, SelectCityContract.View> {
    /**
     * Injected error handler that each subscriber is built with; it is set to null in onDestroy.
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
    public SelectCityPresenter(SelectCityContract.Model model, SelectCityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取城市列表; the refresh indicator is ended through hideLoading.
     */
    public void getCityList() {
        // Nothing here calls showLoading, so only the end of loading is signalled. doFinally sits
        // after observeOn, so hideLoading runs on the main thread. It also sits before the
        // lifecycle binding, so it runs when the binding disposes the request too.
        mModel.getCityList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<CityWrap>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<CityWrap> value) {
                        // Code 0 alone is not enough: a null wrapper, a null list or a list of
                        // size 0 all count as empty.
                        if (value.getCode() == 0 && value.getData() != null && value.getData().getList() != null
                                && !value.getData().getList().isEmpty()) {
                            mRootView.getCityListSuc(value.getData().getList());
                        } else {
                            mRootView.showEmptyLayout();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the failure to the error handler first; then the
                        // view switches to its error layout.
                        super.onError(t);
                        mRootView.showErrorLayout();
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
