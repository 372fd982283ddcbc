/*
 * Presenter for the face-collection entry screen. It makes no requests and only holds the
 * Dagger-injected error handler, application, image loader and app manager until the screen is
 * destroyed. The constructor hands the model and view to BasePresenter.
 */
package com.obvodor.app.certification.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.obvodor.app.certification.mvp.contract.CertificationCollectionFaceContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 采集人脸 entry screen: it only opens the capture screen, so no requests.
 */
@ActivityScope
public class CertificationCollectionFacePresenter extends BasePresenter<CertificationCollectionFaceContract.Model, CertificationCollectionFaceContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CertificationCollectionFacePresenter(CertificationCollectionFaceContract.Model model, CertificationCollectionFaceContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the injected references are nulled so the presenter no
        // longer keeps the Application and AppManager reachable; anything that uses them after
        // onDestroy sees null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
