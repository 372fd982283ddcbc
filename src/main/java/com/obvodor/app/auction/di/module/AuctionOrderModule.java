/*
 * Binds AuctionOrderContract.Model, an interface with no methods, to AuctionOrderModel, which
 * Dagger must be able to construct.
 */
package com.obvodor.app.auction.di.module;

import com.obvodor.app.auction.mvp.contract.AuctionOrderContract;
import com.obvodor.app.auction.mvp.model.AuctionOrderModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AuctionOrderModule {

    @Binds
    abstract AuctionOrderContract.Model bindAuctionOrderModel(AuctionOrderModel model);
}
