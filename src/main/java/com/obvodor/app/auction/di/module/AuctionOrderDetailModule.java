/*
 * Tells Dagger that requests for AuctionOrderDetailContract.Model are met by
 * AuctionOrderDetailModel, which Dagger must be able to create.
 */
package com.obvodor.app.auction.di.module;

import com.obvodor.app.auction.mvp.contract.AuctionOrderDetailContract;
import com.obvodor.app.auction.mvp.model.AuctionOrderDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AuctionOrderDetailModule {

    @Binds
    abstract AuctionOrderDetailContract.Model bindAuctionOrderDetailModel(AuctionOrderDetailModel model);
}
