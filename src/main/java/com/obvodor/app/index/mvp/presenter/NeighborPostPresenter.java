/*
 * Activity-scoped presenter that Dagger builds from the model and view and fills with the
 * framework objects. It makes no requests of its own. onDestroy runs the base teardown and then
 * drops the injected references.
 */
package com.obvodor.app.index.mvp.presenter;

import android.app.Application;

import com.obvodor.app.index.mvp.contract.NeighborPostContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The contract declares no requests, so this presenter only holds the injected framework objects.
 */
@ActivityScope
public class NeighborPostPresenter extends BasePresenter<NeighborPostContract.Model, NeighborPostContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public NeighborPostPresenter(NeighborPostContract.Model model, NeighborPostContract.View rootView) {
        // The base class keeps the model and view that the constructor receives.
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        // The fields are nulled after super.onDestroy so nothing injected stays reachable from a
        // destroyed presenter.
        this.mApplication = null;
    }
}
