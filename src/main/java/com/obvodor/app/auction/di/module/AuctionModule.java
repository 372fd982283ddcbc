/*
 * Binds AuctionContract.Model to AuctionModel, so requesting the interface yields the AuctionModel
 * instance Dagger builds.
 */
package com.obvodor.app.auction.di.module;

import com.obvodor.app.auction.mvp.contract.AuctionContract;
import com.obvodor.app.auction.mvp.model.AuctionModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AuctionModule {

    @Binds
    abstract AuctionContract.Model bindAuctionModel(AuctionModel model);
}
