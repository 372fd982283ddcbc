/*
 * Splash-screen presenter that runs a guest login through UserManager and turns the outcome into
 * one of two view calls, success or failure. Its injected helpers live only for the activity scope
 * and are released in onDestroy.
 */
package com.obvodor.app.login.mvp.presenter;

import android.app.Application;

import com.obvodor.app.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.login.mvp.contract.SplashContract;
import com.obvodor.app.login.mvp.model.entity.LoginEntity;
import com.obvodor.app.usermanager.UserManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Activity-scoped presenter for the splash screen: signs in as a guest when no login is stored.
 */
@ActivityScope
public class SplashPresenter extends BasePresenter<SplashContract.Model, SplashContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SplashPresenter(SplashContract.Model model, SplashContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 游客登录
     */
    public void getLoginGuest() {
        // UserManager stores the guest login (or the default token); the view goes on either way.
        UserManager.INSTANCE.getLoginGuest(mRootView, mRootView.getActivity(), new InterceptErrorHandleSubscriber<BaseResponse<LoginEntity>>(mErrorHandler) {
            @Override
            public void onNextIntercept(BaseResponse<LoginEntity> value) {
                // Only response code 0 counts as success; every other code goes to updateInfoFail,
                // so the view always hears back once a response arrives.
                if (value.getCode() == 0) {
                    mRootView.updateInfoSuc();
                } else {
                    mRootView.updateInfoFail();
                }
            }

            @Override
            public void onError(Throwable t) {
                // The base subscriber's error handling runs first, then the view gets the same
                // failure call as a non-zero code.
                super.onError(t);
                mRootView.updateInfoFail();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The references are cleared after the base cleanup; getLoginGuest must not run after
        // this, since it would pass a null error handler to the subscriber.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
