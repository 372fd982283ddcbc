/*
 * Presenter of the face capture screen. It passes the injected model and view to BasePresenter and
 * releases its injected helpers when the screen ends, since the capture itself makes no server
 * call.
 */
package com.obvodor.app.certification.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.obvodor.app.certification.mvp.contract.CertificationFaceContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 人脸采集: the photo is taken on the phone and handed on, so no requests.
 */
@ActivityScope
public class CertificationFacePresenter extends BasePresenter<CertificationFaceContract.Model, CertificationFaceContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CertificationFacePresenter(CertificationFaceContract.Model model, CertificationFaceContract.View rootView) {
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
