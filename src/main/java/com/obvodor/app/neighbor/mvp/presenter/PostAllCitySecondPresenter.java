/*
 * Dagger builds this presenter from the model and view and fills its four framework fields. It
 * adds no behaviour of its own between construction and destruction. After the base onDestroy
 * runs, it clears those fields.
 */
package com.obvodor.app.neighbor.mvp.presenter;

import android.app.Application;

import com.obvodor.app.neighbor.mvp.contract.PostAllCitySecondContract;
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
 * The contract declares no requests, so this presenter only holds the injected framework objects.
 */
@FragmentScope
public class PostAllCitySecondPresenter extends BasePresenter<PostAllCitySecondContract.Model, PostAllCitySecondContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Dagger calls this constructor; the base class keeps model and view as mModel and mRootView
     * for subclasses.
     */
    @Inject
    public PostAllCitySecondPresenter(PostAllCitySecondContract.Model model, PostAllCitySecondContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Base cleanup runs first; the injected fields are then cleared so nothing outlives the
        // screen through this presenter.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
