/*
 * Dagger calls the @Inject constructor with the bound model and the activity's view, then sets the
 * injected fields; the presenter holds no state of its own. Its only logic is teardown: onDestroy
 * runs the base cleanup first and then clears each injected reference.
 */
package com.obvodor.app.aboratory.mvp.presenter;

import android.app.Application;

import com.obvodor.app.aboratory.mvp.contract.EnvironmentSwichContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the environment switch; the switch is saved by the screen, so nothing is requested.
 */
@ActivityScope
public class EnvironmentSwichPresenter extends BasePresenter<EnvironmentSwichContract.Model, EnvironmentSwichContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public EnvironmentSwichPresenter(EnvironmentSwichContract.Model model, EnvironmentSwichContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing these lets the handler, image loader and app manager be released even if
        // something still points at this presenter.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
