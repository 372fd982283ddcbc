/*
 * Presenter with no requests of its own. Dagger injects the error handler, Application, image
 * loader and app manager, and onDestroy drops all four after the base class has done its own
 * cleanup.
 */
package com.obvodor.app.index.mvp.presenter;

import android.app.Application;

import com.obvodor.app.index.mvp.contract.GroupContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The contract declares no requests, so this presenter only holds the injected framework objects.
 */
@FragmentScope
public class GroupPresenter extends BasePresenter<GroupContract.Model, GroupContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public GroupPresenter(GroupContract.Model model, GroupContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so none of these references outlive the fragment scope.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
