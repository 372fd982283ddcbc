/*
 * Constructor-injected presenter that holds the injected error handler, application, image loader
 * and app manager but sends no requests of its own. The model and view passed to the constructor
 * are kept by BasePresenter.
 */
package com.obvodor.app.aboratory.mvp.presenter;

import android.app.Application;

import com.obvodor.app.aboratory.mvp.contract.WebViewTestContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the address-entry web view test; the screen opens the web view itself.
 */
@ActivityScope
public class WebViewTestPresenter extends BasePresenter<WebViewTestContract.Model, WebViewTestContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public WebViewTestPresenter(WebViewTestContract.Model model, WebViewTestContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then drops the four injected references so that none of them
     * is held after the screen is destroyed.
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
