/*
 * Wires the order screen to its model and view through the injected constructor. It issues no
 * requests of its own. On destroy it releases the injected helpers after the base teardown.
 */
package com.obvodor.app.auction.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.obvodor.app.auction.mvp.contract.AuctionOrderContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The order screen only hosts the order list fragment, so this presenter makes no requests.
 */
@ActivityScope
public class AuctionOrderPresenter extends BasePresenter<AuctionOrderContract.Model, AuctionOrderContract.View> {
    /**
     * Injected like the other presenters' helpers, though no request here ever uses them.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AuctionOrderPresenter(AuctionOrderContract.Model model, AuctionOrderContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first; the injected references are cleared afterwards.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
