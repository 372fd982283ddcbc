/*
 * Main-screen presenter that Dagger builds from its model and view, with the framework objects
 * injected into its fields. Its one request hands the version check to the UserManager singleton
 * and reports only the no-update outcome to the view. onDestroy runs the base teardown and then
 * releases the injected fields.
 */
package com.obvodor.app.index.mvp.presenter;

import android.app.Application;

import com.obvodor.app.index.mvp.contract.MainContract;
import com.obvodor.app.usermanager.UserManager;
import com.elrolix.checkversion.entity.CheckVersionEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 版本更新: UserManager decides on the update dialog; when the check ends without one the view
     * is told through hasNoUpdate.
     */
    public void checkUpdateDemo(Application application) {
        // Type 0 is passed, and the raw-result callback is left empty, so the view hears only
        // about the case where the check ends without an update dialog.
        UserManager.INSTANCE.checkUpdateDemo(application, new IUpdateVersion() {
            @Override
            public void onUpdateVersionSuccess(int code, CheckVersionEntity entity) {
            }

            @Override
            public void onNext() {
                // The check finishes asynchronously and can end after the presenter is destroyed,
                // so the view is checked before it is called.
                if (mRootView != null) {
                    mRootView.hasNoUpdate();
                }
            }
        }, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The superclass teardown runs first; clearing the injected fields afterwards keeps the
        // destroyed presenter from holding them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
