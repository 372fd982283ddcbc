/*
 * Activity-scoped model with no request methods of its own. It holds the repository manager
 * through BaseModel plus an injected Gson and Application, and releases those two in onDestroy.
 */
package com.obvodor.app.auction.mvp.model;

import android.app.Application;

import com.obvodor.app.auction.mvp.contract.AuctionOrderContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class AuctionOrderModel extends BaseModel implements AuctionOrderContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AuctionOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup first, then both injected fields are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
