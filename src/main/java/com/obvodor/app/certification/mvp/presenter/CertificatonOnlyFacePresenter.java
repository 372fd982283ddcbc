/*
 * Presenter of the face-only screen. It wires the injected model and view into BasePresenter and
 * keeps four injected helpers until onDestroy clears them.
 */
package com.obvodor.app.certification.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.obvodor.app.certification.mvp.contract.CertificatonOnlyFaceContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 人脸采集 (face only): shows the stored face and leads to capture, so no requests.
 */
@ActivityScope
public class CertificatonOnlyFacePresenter extends BasePresenter<CertificatonOnlyFaceContract.Model, CertificatonOnlyFaceContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CertificatonOnlyFacePresenter(CertificatonOnlyFaceContract.Model model, CertificatonOnlyFaceContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base class is torn down first, and then the helper references are dropped so nothing
     * held here outlives the screen. A second call only sets them to null again.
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
