/*
 * Holds the payment test screen's model and view through BasePresenter and receives four framework
 * objects by field injection after construction. It makes no requests. Its single override,
 * onDestroy, chains to the base class and then nulls those injected fields so this presenter does
 * not keep them alive.
 */
package com.obvodor.app.aboratory.mvp.presenter;

import android.app.Application;

import com.obvodor.app.aboratory.mvp.contract.PayTestContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the payment test screen; payments go through PayManager, so nothing is requested here.
 */
@ActivityScope
public class PayTestPresenter extends BasePresenter<PayTestContract.Model, PayTestContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PayTestPresenter(PayTestContract.Model model, PayTestContract.View rootView) {
        super(model, rootView);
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
