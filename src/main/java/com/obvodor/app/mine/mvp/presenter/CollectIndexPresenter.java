/*
 * Presenter for the collect index screen that starts no requests. It only receives the model, the
 * view and framework objects from Dagger, and releases the injected ones when destroyed.
 */
package com.obvodor.app.mine.mvp.presenter;

import android.app.Application;

import com.obvodor.app.mine.mvp.contract.CollectIndexContract;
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
 * The contract declares no requests, so this presenter only holds the injected framework objects.
 */
@ActivityScope
public class CollectIndexPresenter extends BasePresenter<CollectIndexContract.Model, CollectIndexContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Dagger calls this constructor for each activity scope, and the model and view go straight to
     * BasePresenter.
     */
    @Inject
    public CollectIndexPresenter(CollectIndexContract.Model model, CollectIndexContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The four injected fields are cleared after super.onDestroy, so nothing here keeps them
        // once the screen ends.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
