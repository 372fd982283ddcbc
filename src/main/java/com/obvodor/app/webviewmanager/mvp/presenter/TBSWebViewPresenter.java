/*
 * Presenter for the TBS web view screen: it ties the model to the view through the base presenter
 * and receives an error handler, app manager, image loader and the Application by field injection.
 * It defines no requests or view callbacks of its own.
 */
package com.obvodor.app.webviewmanager.mvp.presenter;

import android.app.Application;

import com.obvodor.app.webviewmanager.mvp.contract.TBSWebViewContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class TBSWebViewPresenter extends BasePresenter<TBSWebViewContract.Model, TBSWebViewContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;



    @Inject
    public TBSWebViewPresenter(TBSWebViewContract.Model model, TBSWebViewContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Runs the base teardown before nulling the four injected references, so nothing destroyed
     * keeps them.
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
